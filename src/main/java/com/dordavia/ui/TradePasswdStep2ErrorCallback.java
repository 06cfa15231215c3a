/*
 * Error subscriber for MfTradePasswdStep2Activity that casts the RxJava argument to Throwable and
 * passes it to handleError.
 */
package com.dordavia.ui;

import rx.functions.Action1;

class TradePasswdStep2ErrorCallback implements Action1 {

    final MfTradePasswdStep2Activity activity;

    TradePasswdStep2ErrorCallback(MfTradePasswdStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object data) {
        handleError((Throwable) data);
    }

    public void handleError(final Throwable error) {

    }

}
