/*
 * On CreditRepayActivity, opens the repay info's protocol address in the shared web view screen
 * when tapped.
 */
package com.dordavia.ui.mydemand;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.ui.webview.CommonWebViewActivity;

class ProtocolClickListener implements View.OnClickListener {
    final CreditRepayActivity activity;

    ProtocolClickListener(final CreditRepayActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The repay info must be loaded and its protocol URL non-empty, or the tap is ignored. The
        // URL is read from the model again for the extra rather than kept in a local.
        if (activity.viewModel.repayInfo.get() != null && !TextUtils.isEmpty(activity.viewModel.repayInfo.get().getProtocolUrl())) {
            Intent intent = new Intent();
            intent.setClass(activity, CommonWebViewActivity.class);
            intent.putExtra("url", activity.viewModel.repayInfo.get().getProtocolUrl());
            activity.startActivity(intent);
        }
    }
}
