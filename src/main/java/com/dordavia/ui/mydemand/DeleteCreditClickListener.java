/*
 * Asks for confirmation before deleting a card in CreditManageActivity. It shows a two-button
 * dialog whose cancel and confirm listeners both hold this listener, so they can reach the
 * activity.
 */
package com.dordavia.ui.mydemand;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.custom.DialogUtils;

class DeleteCreditClickListener implements View.OnClickListener {
    
    final CreditManageActivity activity;
    
    DeleteCreditClickListener(CreditManageActivity activity) {
        this.activity = activity;
    }
    
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        DialogUtils.showTwoButtonDialog(activity, "确定要删除这张信用卡吗?", "取消", new DeleteCancelListener(this),
                "确定", new DeleteConfirmListener(this));
    }
}
