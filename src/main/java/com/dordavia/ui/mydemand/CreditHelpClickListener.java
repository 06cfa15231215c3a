/*
 * When the common-question entry on MyCreditActivity is tapped, this opens the credit model's help
 * address in the shared web view screen.
 */
package com.dordavia.ui.mydemand;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.ui.webview.CommonWebViewActivity;

class CreditHelpClickListener implements View.OnClickListener {
    final MyCreditActivity activity;

    CreditHelpClickListener(final MyCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // creditModel is read without a null check, so it must already be set. An empty or null
        // help address makes the tap do nothing.
        if (!TextUtils.isEmpty(activity.viewModel.creditModel.getHelp())) {
            Intent intent = new Intent();
            intent.setClass(activity, CommonWebViewActivity.class);
            intent.putExtra("url", activity.viewModel.creditModel.getHelp());
            activity.startActivity(intent);
        }
    }
}
