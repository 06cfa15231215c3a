/*
 * Title-bar back handler: each click is first reported to VdsAgent, then the owning activity's
 * close() runs, which by default finishes it with the slide-out animation.
 */
package com.dordavia.base;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class BackClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.close();
    }
}
