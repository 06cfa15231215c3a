/*
 * RxJava error action for step one of the forgotten-password flow; it forwards each throwable to
 * its handleError method.
 */
package com.dordavia.ui;

import rx.functions.Action1;

class ForgetPasswdStep1ErrorCallback implements Action1<Throwable> {
    final ForgetPasswdStep1Activity activity;

    ForgetPasswdStep1ErrorCallback(ForgetPasswdStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(Throwable throwable) {
    }
}
