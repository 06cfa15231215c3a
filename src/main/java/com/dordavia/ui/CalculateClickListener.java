/*
 * Click listener that records each click with VdsAgent and then asks CalculateActivity to show its
 * product popup.
 */
package com.dordavia.ui;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CalculateClickListener implements View.OnClickListener {
    final CalculateActivity activity;

    CalculateClickListener(CalculateActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.showProductPopup();
    }
}
