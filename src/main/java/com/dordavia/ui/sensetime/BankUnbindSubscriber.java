/*
 * Reacts to a FaceVerifyResultEvent on behalf of a FaceDetectStatusActivity. A nonzero error
 * number shows the presenter's text as a toast and leaves the screen unchanged. Zero marks the
 * activity as submitted and rewrites the status text, clears the tip, and relabels the button.
 */
package com.dordavia.ui.sensetime;

import com.dordavia.faceverify.FaceVerifyViewModel;

import rx.functions.Action1;

class BankUnbindSubscriber implements Action1 {
    final FaceDetectStatusActivity activity;

    BankUnbindSubscriber(FaceDetectStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object obj) {
        // The cast throws ClassCastException if the stream emits anything other than a
        // FaceVerifyResultEvent.
        handleUnbindResult((FaceVerifyViewModel.FaceVerifyResultEvent) obj);
    }

    public void handleUnbindResult(FaceVerifyViewModel.FaceVerifyResultEvent faceVerifyResultEvent) {
        if (faceVerifyResultEvent.getErrNo() != 0) {
            activity.showToast(activity.presenter.text);
            // Returning here keeps submitted false and leaves the status, tip and button texts as
            // they were.
            return;
        }
        activity.submitted = true;
        activity.binding.tvFaceStatus.setText("解绑银行卡成功");
        activity.binding.nextTip.setText("");
        activity.binding.nextButton.setText("完成并返回");
    }
}
