package com.dordavia.ui;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * The register success screen's home button: opens the main page on its home tab.
 */
class HomeClickListener implements View.OnClickListener {
    final RegisterSuccessActivity activity;

    HomeClickListener(RegisterSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to VdsAgent before the screen is left.
        VdsAgent.onClick(this, v);
        activity.goToHomePage();
    }
}
