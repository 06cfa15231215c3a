/*
 * Handles the "not now" button of the no-holdings dialog that CouponItemClickListener shows for
 * type 102 coupons. It reports the click to VdsAgent and cancels the dialog, so the coupon stays
 * unused.
 */
package com.dordavia.ui.bonus;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CancelDialogClickListener implements DialogInterface.OnClickListener {

    final CouponItemClickListener parent;

    CancelDialogClickListener(CouponItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);

        dialog.cancel();
    }
}
