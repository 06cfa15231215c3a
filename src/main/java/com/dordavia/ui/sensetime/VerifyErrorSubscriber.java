/*
 * Error callback tied to a FaceDetectWaitingActivity: call casts each emitted object to Throwable
 * and hands it to handleError.
 */
package com.dordavia.ui.sensetime;

import rx.functions.Action1;

class VerifyErrorSubscriber implements Action1 {
    final FaceDetectWaitingActivity activity;

    VerifyErrorSubscriber(FaceDetectWaitingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object obj) {
        handleError((Throwable) obj);
    }

    public void handleError(Throwable th) {
    }
}
