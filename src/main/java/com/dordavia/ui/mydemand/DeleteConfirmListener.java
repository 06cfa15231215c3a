/*
 * Confirm button of the delete-card confirmation. After reporting to VdsAgent and dismissing the
 * dialog, it calls unbind on the view model of the CreditManageActivity held by its owning click
 * listener.
 */
package com.dordavia.ui.mydemand;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    
    final DeleteCreditClickListener owner;
    
    DeleteConfirmListener(DeleteCreditClickListener owner) {
        this.owner = owner;
    }
    
    @Override
    @Instrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        VdsAgent.onClick(this, dialogInterface, i);
        dialogInterface.dismiss();
        
        // 删除信用卡
        owner.activity.viewModel.unbind();
    }
}
