/*
 * Handles the cancel button of the two-button dialog ShowDialogSubscriber shows for event code
 * 103; after reporting the click to the analytics agent it only dismisses the dialog.
 */
package com.dordavia.ui.demandappoint;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CancelDialogListener implements DialogInterface.OnClickListener{
    final ShowDialogSubscriber owner;

    CancelDialogListener(ShowDialogSubscriber target){
        owner = target;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        VdsAgent.onClick(this, dialogInterface, i);
        dialogInterface.dismiss();
    }
}
