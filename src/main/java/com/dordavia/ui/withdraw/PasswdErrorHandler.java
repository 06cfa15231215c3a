/*
 * RxBus error handler for the payment result stream on the password screen. It ignores every
 * Throwable, so errors end the subscription silently.
 */
package com.dordavia.ui.withdraw;

import rx.functions.Action1;

/**
 * Ignores errors of the password result stream
 */
class PasswdErrorHandler implements Action1<Throwable> {
    final WithDrawInputPasswdActivity activity;
    PasswdErrorHandler(WithDrawInputPasswdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable event) {
        onPasswdError(event);
    }

    public void onPasswdError(Throwable error) {}
}
