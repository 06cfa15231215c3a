/*
 * RxJava failure action for the forgotten trade-password screen; it forwards each throwable to its
 * handleError method.
 */
package com.dordavia.ui;

import rx.functions.Action1;

class ForgetTradePasswdFailureCallback implements Action1<Throwable> {
    final ForgetTradePasswdActivity activity;

    ForgetTradePasswdFailureCallback(ForgetTradePasswdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(Throwable throwable) {
    }
}
