/*
 * Handles the result of checking the current password on the first reset step. Error number zero
 * opens ResetPasswdStep2Activity with the entered password as "old_passwd" and closes this step.
 * Any other value shows the view model's message and leaves the screen open for another try.
 */
package com.dordavia.ui;

import android.content.Intent;

import com.dordavia.form.account.PasswordInputModel.PasswordResult;

import rx.functions.Action1;

class ResetPasswdStep1Action implements Action1<PasswordResult> {
        final ResetPasswdStep1Activity activity;

        ResetPasswdStep1Action(ResetPasswdStep1Activity activity) {
            this.activity = activity;
        }

        @Override
        public void call(PasswordResult passwordResult) {
            handleResult(passwordResult);
        }

        public void handleResult(PasswordResult result) {
            switch (result.getErrNo()) {
                case 0:
                    Intent intent = new Intent();
                    intent.setClass(activity, ResetPasswdStep2Activity.class);
                    intent.putExtra("old_passwd", activity.resetViewModel.password);
                    activity.startActivity(intent);
                    // Finishing here keeps step 1 off the back stack.
                    activity.finish();
                    break;
                default:
                    activity.showToast(activity.resetViewModel.text);
                    break;
            }
        }
    }
