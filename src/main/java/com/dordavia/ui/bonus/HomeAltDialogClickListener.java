/*
 * Handles the button of the dialog shown for coupon types 2 and 3. It reports the click and calls
 * goHomeFromDialog, which starts MainActivity and sends the home broadcast, then cancels the
 * dialog.
 */
package com.dordavia.ui.bonus;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class HomeAltDialogClickListener implements DialogInterface.OnClickListener {

    final CouponItemClickListener parent;

    HomeAltDialogClickListener(CouponItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        parent.activity.goHomeFromDialog();
        dialog.cancel();
    }
}
