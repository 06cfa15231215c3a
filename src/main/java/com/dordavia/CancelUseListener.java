package com.dordavia;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * "取消": closes the dialog; the coupon stays unused.
 */
class CancelUseListener implements DialogInterface.OnClickListener {
    final ZRBCouponActivity activity;

    CancelUseListener(ZRBCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        // Only dismisses; no coupon call is made and no selection is cleared here.
        dialog.dismiss();
    }
}
