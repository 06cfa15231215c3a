/*
 * Reacts to a RealNameDuplicateEvent by showing a non-cancelable two-button dialog with the view
 * model's text. The cancel button runs ForgetTradePasswdCancelListener and the
 * go-to-face-recognition button runs ForgetTradePasswdFaceDetectListener.
 */
package com.dordavia.ui;

import com.dordavia.custom.DialogUtils;
import com.dordavia.tradeverify.RealNameViewModel;
import rx.functions.Action1;

class ForgetTradePasswdFaceDialogCallback implements Action1<RealNameViewModel.RealNameDuplicateEvent> {
    final ForgetTradePasswdActivity activity;

    ForgetTradePasswdFaceDialogCallback(ForgetTradePasswdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(RealNameViewModel.RealNameDuplicateEvent realNameDuplicateEvent) {
        handleResult(realNameDuplicateEvent);
    }

    public void handleResult(RealNameViewModel.RealNameDuplicateEvent event){
        // Both listeners receive this callback and use its activity field to reach the screen.
        DialogUtils.showTwoButtonNonCancelableDialog(activity, activity.confirmViewModel.text,
                "取消", new ForgetTradePasswdCancelListener(ForgetTradePasswdFaceDialogCallback.this),
                "去人脸识别", new ForgetTradePasswdFaceDetectListener(ForgetTradePasswdFaceDialogCallback.this));
    }
}
