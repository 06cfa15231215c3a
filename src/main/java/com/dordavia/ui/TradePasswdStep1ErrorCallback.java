/*
 * Error subscriber for MfTradePasswdStep1Activity that casts the RxJava argument to Throwable and
 * passes it to handleError.
 */
package com.dordavia.ui;

import rx.functions.Action1;

class TradePasswdStep1ErrorCallback implements Action1 {

    final MfTradePasswdStep1Activity activity;

    TradePasswdStep1ErrorCallback(MfTradePasswdStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object arg) {
        handleError((Throwable) arg);
    }

    public void handleError(final Throwable error) {

    }

}
