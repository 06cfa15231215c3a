package com.dordavia.custom;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Click handler for one adapter position; reports the stored index to the pager's page click
 * listener, if any.
 */
class PagerClickListener implements View.OnClickListener {
    final CycleViewPager.CyclePagerAdapter holder;
    final int index;

    PagerClickListener(CycleViewPager.CyclePagerAdapter adapter, int pos) {
        this.holder = adapter;
        this.index = pos;
    }

    @Override
    @Instrumented
    public void onClick(View v) {

    VdsAgent.onClick(this,v);

        // The listener is read at click time, so one set or cleared after the page was bound still
        // takes effect.
        if (this.holder.cycleViewPager.pageClickListener != null) {
            this.holder.cycleViewPager.pageClickListener.onPageClicked(this.index);
        }
    }
}
