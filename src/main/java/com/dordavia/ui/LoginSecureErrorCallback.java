/*
 * Error subscriber for LoginSecureActivity that casts the RxJava argument to Throwable and passes
 * it to handleError.
 */
package com.dordavia.ui;

import rx.functions.Action1;

class LoginSecureErrorCallback implements Action1 {

    final LoginSecureActivity activity;

    LoginSecureErrorCallback(LoginSecureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object arg) {
        handleError((Throwable) arg);
    }

    public void handleError(final Throwable error) {

    }

}
