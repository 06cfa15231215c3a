/*
 * Stores each received string as the purchase password and immediately runs onConfirm, so every
 * change starts the confirm flow.
 */
package com.dordavia.purchase;

import rx.functions.Action1;

class PurchaseAmountAction implements Action1<String> {

    final PurchaseViewModel purchase;

    PurchaseAmountAction(final PurchaseViewModel purchase) {
        this.purchase = purchase;
    }

    @Override
    public void call(String s) {
        onPasswordChanged(s);
    }

    public void onPasswordChanged(String s) {
        purchase.password = s;
        purchase.onConfirm();
    }
}
