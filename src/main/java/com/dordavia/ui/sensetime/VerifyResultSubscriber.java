/*
 * Turns an upload result into the status screen. An error number of 0 becomes status 1001 together
 * with the face-verify token. Any other value becomes status 1002 together with the view model's
 * error text. The type and title are always passed on, plus the bank for type 10001. The waiting
 * screen then finishes, so going back does not return to it.
 */
package com.dordavia.ui.sensetime;

import android.content.Intent;

import com.dordavia.faceverify.FaceUploadViewModel;

import rx.functions.Action1;

class VerifyResultSubscriber implements Action1 {
    final FaceDetectWaitingActivity activity;

    VerifyResultSubscriber(FaceDetectWaitingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object obj) {
        handleVerifyResult((FaceUploadViewModel.FaceUploadResultEvent) obj);
    }

    public void handleVerifyResult(FaceUploadViewModel.FaceUploadResultEvent faceUploadResultEvent) {
        int errNo = faceUploadResultEvent.getErrNo();
        Intent intent = new Intent(activity, FaceDetectStatusActivity.class);
        // The status screen's link reacts only to 1002, so only failures offer the alternative
        // path.
        intent.putExtra("status", errNo == 0 ? 1001 : 1002);
        if (errNo != 0) {
            intent.putExtra("errorMes", activity.verifyRequest.text);
        } else {
            intent.putExtra("face_verify_token", activity.verifyRequest.faceVerifyToken);
        }
        intent.putExtra("type", activity.type);
        if (activity.type == 10001) {
            intent.putExtra("verfyBank", activity.verifyBank);
        }
        intent.putExtra("title", activity.getTitle().toString());
        activity.startActivity(intent);
        this.activity.finish();
    }
}
