/*
 * Wrapper installed by bindClickTracking: a click goes to VdsAgent, then to the original listener,
 * then StatisticsTracker records pageName and the view's resource name. Implementing
 * NoClickBindListener keeps a later tree walk from wrapping it twice.
 */
package com.dordavia.base;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.callback.NoClickBindListener;
import com.dordavia.statistics.StatisticsTracker;

class TrackingClickListener implements NoClickBindListener {
    final BaseActivity activity;
    final View.OnClickListener listener;
    final String resourceName;

    TrackingClickListener(BaseActivity activity, View.OnClickListener onClickListener, String resourceName) {
        this.activity = activity;
        this.listener = onClickListener;
        this.resourceName = resourceName;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The original listener runs first; if it throws, no event is recorded.
        listener.onClick(v);
        StatisticsTracker.recordEvent(activity.pageName, resourceName);
    }
}
