package com.dordavia.ui;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * The register success screen's product button: opens the main page on its product tab.
 */
class ProductClickListener implements View.OnClickListener {
    final RegisterSuccessActivity activity;

    ProductClickListener(RegisterSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to the analytics agent first, as in the other click listeners
        // here.
        VdsAgent.onClick(this, v);
        activity.goToProductPage();
    }
}
