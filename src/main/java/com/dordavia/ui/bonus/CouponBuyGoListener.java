/*
 * Handles the purchase button of the dialog shown after a coupon is applied. It closes the dialog
 * and reloads the current tab from page one. It then calls goToPurchase, which opens
 * PurchaseActivity or shows a toast and goes home.
 */
package com.dordavia.ui.bonus;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CouponBuyGoListener implements DialogInterface.OnClickListener {

    final CouponBuyResponseCallback parent;

    CouponBuyGoListener(CouponBuyResponseCallback parent) {
        this.parent = parent;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        dialog.cancel();
        parent.activity.resetAndReload();
        parent.activity.goToPurchase();
    }
}
