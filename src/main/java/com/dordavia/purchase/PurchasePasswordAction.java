/*
 * Stores each received string as the purchase password without confirming; validatePassword and
 * requestPassword read it later.
 */
package com.dordavia.purchase;

import rx.functions.Action1;

class PurchasePasswordAction implements Action1<String> {

    final PurchaseViewModel purchase;

    PurchasePasswordAction(final PurchaseViewModel purchase) {
        this.purchase = purchase;
    }

    @Override
    public void call(String s) {
        onTradePasswordChanged(s);
    }

    public void onTradePasswordChanged(String s) {
        purchase.password = s;
    }
}
