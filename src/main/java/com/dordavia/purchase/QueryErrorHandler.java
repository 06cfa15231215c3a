/*
 * Casts each emitted object to Throwable and passes it to onError, keeping a reference to its
 * PurchaseViewModel owner.
 */
package com.dordavia.purchase;

import rx.functions.Action1;

class QueryErrorHandler implements Action1 {

    final PurchaseViewModel owner;

    QueryErrorHandler(PurchaseViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        onError((Throwable) o);
    }

    public void onError(Throwable e) {

    }
}
