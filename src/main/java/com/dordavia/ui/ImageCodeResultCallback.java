/*
 * Handles the verify result on ImageCodeActivity: a nonzero errNo shows the view model's message,
 * loads a new image code and clears the typed code, while errNo 0 closes the activity.
 */
package com.dordavia.ui;

import android.app.Activity;

import com.dordavia.form.login.VerifyCodeViewModel.LoginResultEvent;

import rx.functions.Action1;

class ImageCodeResultCallback implements Action1 {

    final ImageCodeActivity activity;

    ImageCodeResultCallback(ImageCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object arg) {
        handleResult((LoginResultEvent) arg);
    }

    public void handleResult(final LoginResultEvent event) {
        int errNo = event.getErrNo();
        if(errNo != 0) {
            activity.showToast(activity.imageCodeViewModel.text);
            // 重新刷新验证码
            activity.imageCodeViewModel.refreshCode();
            // Clearing the field makes the user type the newly loaded code instead of resubmitting
            // the old one.
            activity.binding.codeEdit.setText("");
        }
        else {
            // Only a launch with from 10000001 sets RESULT_OK for the caller; the other branch
            // finishes without setting a result, so the caller gets the default cancelled result.
            if(activity.from == 10000001) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
            else {
                activity.finish();
            }
        }
    }
}
