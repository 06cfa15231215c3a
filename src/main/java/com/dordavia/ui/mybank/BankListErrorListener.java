/*
 * Rx error callback built around a BankOrMobileChangeActivity; call casts each emitted object to
 * Throwable and passes it to onError, whose body is empty.
 */
package com.dordavia.ui.mybank;

import rx.functions.Action1;

class BankListErrorListener implements Action1 {
    final BankOrMobileChangeActivity activity;

    BankListErrorListener(final BankOrMobileChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object _object) {
        onError((Throwable) _object);
    }

    public void onError(Throwable error) {
    }
}
