/*
 * Button listener for the card-error dialog. After passing the click to VdsAgent.onClick, it
 * dismisses the dialog and finishes the purchase activity.
 */
package com.dordavia.ui.purchase;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class FinishOnClickListener implements DialogInterface.OnClickListener{
    final AlertDialogAction owner;

    FinishOnClickListener(AlertDialogAction owner) {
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
