/*
 * Handles the cancel button of the two-button dialog ShowDialogSubscriber shows for event code
 * 102; it reports the click to the analytics agent and dismisses the dialog, nothing more.
 */
package com.dordavia.ui.demandappoint;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DismissDialogListener implements DialogInterface.OnClickListener{
    final ShowDialogSubscriber owner;

    DismissDialogListener(ShowDialogSubscriber target){
        owner = target;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        VdsAgent.onClick(this, dialogInterface, i);
        dialogInterface.dismiss();
    }
}
