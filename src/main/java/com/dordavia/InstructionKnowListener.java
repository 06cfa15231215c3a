package com.dordavia;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Closes the instruction dialog.
 */
class InstructionKnowListener implements DialogInterface.OnClickListener {
    final ZRBCouponActivity activity;

    InstructionKnowListener(ZRBCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        // Only dismisses; unlike the "知道了" listener it does not reload the list.
        VdsAgent.onClick(this, dialog, which);
        dialog.dismiss();
    }
}
