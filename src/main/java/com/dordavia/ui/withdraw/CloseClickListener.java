/*
 * Click listener for the close button of the password screen. It reports the click to the
 * analytics agent, then finishes the activity.
 */
package com.dordavia.ui.withdraw;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Closes activity when close button is clicked
 */
class CloseClickListener implements View.OnClickListener {
    final WithDrawInputPasswdActivity activity;

    CloseClickListener(WithDrawInputPasswdActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The analytics call comes first so the click is recorded before the activity finishes.
        VdsAgent.onClick(this, v);
        activity.finish();
    }
}
