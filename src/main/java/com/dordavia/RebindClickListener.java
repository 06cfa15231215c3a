package com.dordavia;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * "重新绑定": binds a card again.
 */
class RebindClickListener implements DialogInterface.OnClickListener {
    final ZRBBindBankThreeActivity activity;

    RebindClickListener(ZRBBindBankThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        // The dialog is closed before goToBindHF so it does not stay open.
        dialog.dismiss();
        activity.goToBindHF();
    }
}
