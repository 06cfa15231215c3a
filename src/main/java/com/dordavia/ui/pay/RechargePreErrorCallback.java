/*
 * RxJava error callback for RechargePreActivity; call casts the emitted value to Throwable and
 * passes it to onError.
 */
package com.dordavia.ui.pay;

import rx.functions.Action1;

class RechargePreErrorCallback implements Action1 {
    final RechargePreActivity activity;

    RechargePreErrorCallback(RechargePreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        onError((Throwable) o);
    }

    public void onError(Throwable error) {
    }
}
