/*
 * Confirm button of the bind-card prompt. It dismisses the dialog and opens SelectBankActivity
 * with from set to 2007, using the activity held by its owning BindCheckSubscriber.
 */
package com.dordavia.ui.mydemand;

import android.content.DialogInterface;
import android.content.Intent;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.ui.bindbank.SelectBankActivity;

class BindConfirmListener implements DialogInterface.OnClickListener {
    
    /**
     * Used only to reach owner.activity as the context for the new screen.
     */
    final BindCheckSubscriber owner;
    
    BindConfirmListener(BindCheckSubscriber owner) {
        this.owner = owner;
    }
    
    @Override
    @Instrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        VdsAgent.onClick(this, dialogInterface, i);
        dialogInterface.dismiss();
        // 跳转到绑卡
        Intent intent = new Intent(owner.activity, SelectBankActivity.class);
        intent.putExtra("from", 2007);
        owner.activity.startActivity(intent);
    }
}
