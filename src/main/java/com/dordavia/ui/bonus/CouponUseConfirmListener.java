/*
 * Handles the confirm button of the before/after dialog from CouponUseResponseCallback. It closes
 * the dialog and calls applyCoupon with the same coupon the preview was built for, which sends the
 * second request.
 */
package com.dordavia.ui.bonus;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CouponUseConfirmListener implements DialogInterface.OnClickListener {

    final CouponUseResponseCallback parent;

    CouponUseConfirmListener(CouponUseResponseCallback parent) {
        this.parent = parent;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        dialog.cancel();
        parent.activity.applyCoupon(parent.coupon);
    }
}
