package com.dordavia;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Leaves the whole page at once.
 */
class SuperiorCloseListener implements View.OnClickListener {
    final ZRBSuperiorDetailActivity activity;

    SuperiorCloseListener(ZRBSuperiorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Cookies are cleared first, then the whole page closes in one step.
        activity.clearCookies();
        activity.finish();
    }
}
