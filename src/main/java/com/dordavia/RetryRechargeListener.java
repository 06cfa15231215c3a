package com.dordavia;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * "重新充值": sends the recharge again.
 */
class RetryRechargeListener implements DialogInterface.OnClickListener {
    final ZRBHFRechargeActivity activity;

    RetryRechargeListener(ZRBHFRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        // Closed before the recharge is sent again; each tap submits anew.
        dialog.dismiss();
        activity.submitRecharge();
    }
}
