package com.dordavia;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * "去购买活期": closes the dialog and opens the current product purchase.
 */
class BuyNowDialogListener implements DialogInterface.OnClickListener {
    final ZRBCouponActivity activity;

    BuyNowDialogListener(ZRBCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        // Closed before openBuyCurrent, so the dialog does not stay over what that call opens.
        dialog.dismiss();
        activity.openBuyCurrent();
    }
}
