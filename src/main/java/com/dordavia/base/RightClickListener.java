/*
 * Title-bar right handler: each click is reported to VdsAgent, then the activity's
 * onTitleRightClick hook runs, which is empty unless a subclass overrides it.
 */
package com.dordavia.base;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class RightClickListener implements View.OnClickListener {

    final BaseActivity activity;

    RightClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.onTitleRightClick();
    }
}
