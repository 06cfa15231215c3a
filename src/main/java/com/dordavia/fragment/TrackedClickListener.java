/*
 * Wraps a click listener so each click is reported to VdsAgent and handled by the wrapped
 * listener. It is then recorded with StatisticsTracker under the fragment's simpleName and the
 * given label.
 */
package com.dordavia.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.callback.NoClickBindListener;
import com.dordavia.statistics.StatisticsTracker;

class TrackedClickListener implements NoClickBindListener {

    final BaseFragment fragment;

    final View.OnClickListener listener;

    final String label;

    TrackedClickListener(BaseFragment fragment, View.OnClickListener listener,
                         String label) {
        this.fragment = fragment;
        this.listener = listener;
        this.label = label;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The wrapped listener runs before recording, so an exception it throws means no
        // statistics event is written for that click.
        listener.onClick(v);

        StatisticsTracker.recordEvent(fragment.simpleName, label);
    }

}
