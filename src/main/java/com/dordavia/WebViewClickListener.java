package com.dordavia;

import android.view.View;

import com.dordavia.custom.AppUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Opens the company website.
 */
class WebViewClickListener implements View.OnClickListener {
    final AboutActivity activity;

    WebViewClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The address is fixed, so every tap opens the same site.
        AppUtils.openUrl(activity, "https://www.company.example");
    }
}
