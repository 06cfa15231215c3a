/*
 * Rx error callback built around a MyBankActivity; call casts each emitted object to Throwable and
 * hands it to onError, whose body is empty.
 */
package com.dordavia.ui.mybank;

import rx.functions.Action1;

class MyBankErrorListener implements Action1 {
    final MyBankActivity activity;

    MyBankErrorListener(final MyBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object _object) {
        onError((Throwable) _object);
    }

    public void onError(Throwable error) {
    }
}
