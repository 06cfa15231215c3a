/*
 * Handles the button of the dialog shown for coupon type 1. It reports the click and calls goHome,
 * which starts MainActivity and sends the home broadcast, then cancels the dialog.
 */
package com.dordavia.ui.bonus;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class HomeDialogClickListener implements DialogInterface.OnClickListener {

    final CouponItemClickListener parent;

    HomeDialogClickListener(CouponItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        parent.activity.goHome();
        dialog.cancel();
    }
}
