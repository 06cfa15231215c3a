/*
 * Rx error action that casts the received object to Throwable and then does nothing with it, so
 * the error is dropped.
 */
package com.dordavia.ui.purchase;

import rx.functions.Action1;

class IgnoreErrorAction1 implements Action1 {
    final PurchaseActivity activity;

    IgnoreErrorAction1(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        ignoreError((Throwable) o);
    }

    public void ignoreError(Throwable throwable) {
    }
}
