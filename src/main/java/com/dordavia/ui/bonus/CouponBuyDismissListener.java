/*
 * Handles the dismiss button of the dialog shown after a coupon is applied. It reports the click,
 * closes the dialog and reloads the current tab from page one, so the list reflects the applied
 * coupon, and it opens no purchase screen.
 */
package com.dordavia.ui.bonus;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CouponBuyDismissListener implements DialogInterface.OnClickListener {

    final CouponBuyResponseCallback parent;

    CouponBuyDismissListener(CouponBuyResponseCallback parent) {
        this.parent = parent;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        dialog.cancel();
        parent.activity.resetAndReload();
    }
}
