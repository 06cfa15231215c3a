package com.dordavia;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * "知道了": closes the dialog and reloads the list, whose coupon states have changed.
 */
class KnowDialogListener implements DialogInterface.OnClickListener {
    final ZRBCouponActivity activity;

    KnowDialogListener(ZRBCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        dialog.dismiss();
        // Reload follows the dismiss, so the list shows the coupon states as they now are.
        activity.reloadList();
    }
}
