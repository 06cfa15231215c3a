/*
 * Error subscriber for LoginActivity that casts the RxJava argument to Throwable and passes it to
 * handleError.
 */
package com.dordavia.ui;

import rx.functions.Action1;

class LoginErrorCallback implements Action1 {

    final LoginActivity activity;

    LoginErrorCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object arg) {
        handleError((Throwable) arg);
    }

    public void handleError(final Throwable err) {

    }

}
