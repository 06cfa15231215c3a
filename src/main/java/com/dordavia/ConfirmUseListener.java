package com.dordavia;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * "确定使用": closes the dialog and uses the selected coupon.
 */
class ConfirmUseListener implements DialogInterface.OnClickListener {
    final ZRBCouponActivity activity;

    ConfirmUseListener(ZRBCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        dialog.dismiss();
        // selectedCoupon is read at tap time, so it must still hold the coupon the dialog was
        // shown for.
        activity.activateCoupon(activity.selectedCoupon);
    }
}
