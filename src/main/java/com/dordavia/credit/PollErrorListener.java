/*
 * Rx error handler for the polling stream that, on any error, stops the owner's countdown and then
 * resets its attempt counters.
 */
package com.dordavia.credit;

class PollErrorListener implements rx.functions.Action1 {
    final PaymentViewModel owner;

    PollErrorListener(PaymentViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        onError((Throwable) o);
    }

    public void onError(java.lang.Throwable e) {
        owner.stopCountdown();
        owner.resetAttempts();
    }
}
