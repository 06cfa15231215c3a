/*
 * Handles the single button of the dialog ShowDialogSubscriber shows for event code 101: it
 * reports the click, clears the amount field, reopens the keyboard on it and dismisses the dialog.
 */
package com.dordavia.ui.demandappoint;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class AcknowledgeDialogListener implements DialogInterface.OnClickListener{
    final ShowDialogSubscriber owner;

    AcknowledgeDialogListener(ShowDialogSubscriber target){
        owner = target;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        VdsAgent.onClick(this, dialogInterface, i);
        // Clearing comes first so the keyboard opens on an empty field.
        owner.activity.binding.amountInput.setText("");
        owner.activity.showKeyboard(owner.activity.binding.amountInput);
        dialogInterface.dismiss();
    }
}
