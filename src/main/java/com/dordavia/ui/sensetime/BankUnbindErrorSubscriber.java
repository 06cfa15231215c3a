/*
 * Error callback tied to a FaceDetectStatusActivity: call casts each emitted object to Throwable
 * and hands it to handleError.
 */
package com.dordavia.ui.sensetime;

import rx.functions.Action1;

class BankUnbindErrorSubscriber implements Action1 {
    final FaceDetectStatusActivity activity;

    BankUnbindErrorSubscriber(FaceDetectStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object obj) {
        handleError((Throwable) obj);
    }

    public void handleError(Throwable th) {
    }
}
