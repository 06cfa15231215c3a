/*
 * Cancel button of the bind-card prompt shown by BindCheckSubscriber. It reports the click to the
 * VdsAgent analytics hook and dismisses the dialog without further action.
 */
package com.dordavia.ui.mydemand;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class BindCancelListener implements DialogInterface.OnClickListener {
    
    final BindCheckSubscriber owner;
    
    BindCancelListener(BindCheckSubscriber owner) {
        this.owner = owner;
    }
    
    @Override
    @Instrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        VdsAgent.onClick(this, dialogInterface, i);
        dialogInterface.dismiss();
    }
}
