/*
 * Casts each emitted object to Throwable and passes it to onError, keeping its PurchaseViewModel
 * owner.
 */
package com.dordavia.purchase;

import rx.functions.Action1;

class PayErrorHandler implements Action1 {

    final PurchaseViewModel owner;

    PayErrorHandler(PurchaseViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        onError((Throwable) o);
    }

    public void onError(Throwable e) {

    }
}
