/*
 * Rx error action that casts the received object to Throwable and discards it without any logging
 * or state change.
 */
package com.dordavia.ui.purchase;

import rx.functions.Action1;

class IgnoreErrorAction4 implements Action1 {
    final PurchaseActivity activity;

    IgnoreErrorAction4(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        ignoreError((Throwable) o);
    }


    public void ignoreError(Throwable throwable) {
    }
}
