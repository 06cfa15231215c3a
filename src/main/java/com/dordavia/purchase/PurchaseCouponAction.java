/*
 * Stores each received string as the purchase coupon, which submitPayment later copies into the
 * payment's qrCode field.
 */
package com.dordavia.purchase;

import rx.functions.Action1;

class PurchaseCouponAction implements Action1<String> {

    final PurchaseViewModel purchase;

    PurchaseCouponAction(PurchaseViewModel purchase) {
        this.purchase = purchase;
    }

    @Override
    public void call(String s) {
        onCouponChanged(s);
    }

    public void onCouponChanged(String s) {
        purchase.coupon = s;
    }
}
