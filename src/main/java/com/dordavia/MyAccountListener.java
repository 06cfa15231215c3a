package com.dordavia;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * "回我的账户": goes to the account page.
 */
class MyAccountListener implements DialogInterface.OnClickListener {
    final ZRBHFRechargeActivity activity;

    MyAccountListener(ZRBHFRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        // Closed before seeAccount, so the dialog is gone whatever that call does to the screen.
        dialog.dismiss();
        activity.seeAccount();
    }
}
