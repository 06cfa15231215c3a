/*
 * Cancel button of the delete-card confirmation built by DeleteCreditClickListener. It reports the
 * click to VdsAgent and dismisses the dialog, leaving the card untouched.
 */
package com.dordavia.ui.mydemand;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    
    final DeleteCreditClickListener owner;
    
    DeleteCancelListener(DeleteCreditClickListener owner) {
        this.owner = owner;
    }
    
    @Override
    @Instrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        VdsAgent.onClick(this, dialogInterface, i);
        dialogInterface.dismiss();
    }
}
