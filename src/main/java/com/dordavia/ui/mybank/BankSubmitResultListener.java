/*
 * Handles the result of a bank or mobile change submission. A nonzero error number shows the
 * viewModel's text as a toast. Zero continues the flow: to the photo upload screen when
 * hasPassedFace is false, otherwise straight to the face status screen tagged "success".
 */
package com.dordavia.ui.mybank;

import android.content.Intent;

import com.dordavia.ui.sensetime.FaceDetectStatusActivity;
import com.dordavia.bankcard.BankCardBindModel.BindResultEvent;

import rx.functions.Action1;

class BankSubmitResultListener implements Action1<Object> {
    final BankOrMobileChangeActivity activity;

    BankSubmitResultListener(final BankOrMobileChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object _object) {
        onSubmitResult((BindResultEvent) _object);
    }

    public void onSubmitResult(BindResultEvent event) {
        if (event.getErrNo() != 0) {
            activity.showToast(activity.viewModel.text);
        } else {
            // Both branches pass activity.type as the "type" extra, which the next screen uses to
            // pick its configuration.
            if (!activity.hasPassedFace) {
                //跳转到上传照片界面
                Intent it = new Intent();
                it.setClass(activity, UploadUserPhotoActivity.class);
                it.putExtra("type", activity.type);
                activity.startActivity(it);
            } else {
                //跳转到状态界面,状态成功，其中带有相应type
                Intent it = new Intent();
                it.setClass(activity, FaceDetectStatusActivity.class);
                it.putExtra("tag", "success");
                it.putExtra("type", activity.type);
                it.putExtra("status", 1001);
                activity.startActivity(it);
            }
        }
    }
}
