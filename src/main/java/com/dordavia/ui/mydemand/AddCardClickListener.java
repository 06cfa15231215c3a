/*
 * Handles taps on the add-card control of MyCreditActivity: it shows an alert when the card limit
 * is reached and otherwise calls refreshData.
 */
package com.dordavia.ui.mydemand;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.custom.DialogUtils;

class AddCardClickListener implements View.OnClickListener {
    
    final MyCreditActivity activity;
    
    AddCardClickListener(MyCreditActivity activity) {
        this.activity = activity;
    }
    
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // A null creditModel skips the limit check entirely. With a limit of 5 and 5 items, the
        // alert shows and the method returns before refreshData.
        if (activity.viewModel.creditModel != null && activity.viewModel.creditItems.size() >= activity.viewModel.creditModel.getCountLimit()) {
            DialogUtils.showAlert(activity, "每人最多可添加" + activity.viewModel.creditModel.getCountLimit() + "张信用卡");
            return;
        }
        activity.refreshData();
    }
}
