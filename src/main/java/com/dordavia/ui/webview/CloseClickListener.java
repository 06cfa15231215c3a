/*
 * Click listener for the close view: it reports the click to the analytics agent, then finishes
 * the activity, leaving the page regardless of its back history.
 */
package com.dordavia.ui.webview;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CloseClickListener implements View.OnClickListener {
    final BaseWebViewActivity activity;

    CloseClickListener(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.finish();
    }
}
