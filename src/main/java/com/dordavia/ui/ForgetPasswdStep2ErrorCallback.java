/*
 * RxJava error action for step two of the forgotten-password flow; it forwards each throwable to
 * its handleError method.
 */
package com.dordavia.ui;

import rx.functions.Action1;

class ForgetPasswdStep2ErrorCallback implements Action1<Throwable> {
    final ForgetPasswdStep2Activity activity;

    ForgetPasswdStep2ErrorCallback(ForgetPasswdStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(Throwable throwable){
    }
}
