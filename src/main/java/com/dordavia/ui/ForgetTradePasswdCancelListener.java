/*
 * Cancel button of the face-recognition prompt dialog. It records the click with VdsAgent,
 * dismisses the dialog and finishes the trade-password activity. It reaches the activity through
 * the dialog callback that owns it.
 */
package com.dordavia.ui;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ForgetTradePasswdCancelListener implements DialogInterface.OnClickListener {
    final ForgetTradePasswdFaceDialogCallback owner;

    ForgetTradePasswdCancelListener(ForgetTradePasswdFaceDialogCallback owner) {
        this.owner = owner;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        dialog.dismiss();
        owner.activity.finish();
    }
}
