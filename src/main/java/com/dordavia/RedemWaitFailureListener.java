/*
 * Rx error handler for ZRBRedemCurrentWaitActivity. For any throwable it stops the activity's
 * timer and resets its counters, and shows the user nothing.
 */
package com.dordavia;

import rx.functions.Action1;

/**
 * Redem wait failure listener: call when request failure.
 */
class RedemWaitFailureListener implements Action1<Throwable> {

    final ZRBRedemCurrentWaitActivity redemWaitActivity;

    RedemWaitFailureListener(ZRBRedemCurrentWaitActivity redemWaitActivity) {
        this.redemWaitActivity = redemWaitActivity;
    }

    @Override
    public void call(Throwable throwable) {
        onError(throwable);
    }

    public void onError(Throwable e) {
        redemWaitActivity.stopTimer();
        redemWaitActivity.resetCounters();
    }
}
