/*
 * Handles clicks on a cash subscription row. It first reports the click to the instrumentation
 * agent, then forwards it to the adapter's onItemClickListener with the row view, the position
 * captured at bind time, and an id of -1.
 */
package com.dordavia.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class SubscriptionClickListener implements View.OnClickListener {
    final CashSubscriptionAdapter adapter;
    final CashSubscriptionAdapter.SubscriptionViewHolder holder;
    final int position;

    SubscriptionClickListener(CashSubscriptionAdapter adapter, CashSubscriptionAdapter.SubscriptionViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // This runs on every click, even when no item listener is set.
        VdsAgent.onClick(this, view);
        // Clicks are ignored when the adapter's onItemClickListener is null.
        if (adapter.onItemClickListener != null) {
            // The position is the one stored when onBindViewHolder made this listener, not one
            // looked up at click time.
            adapter.onItemClickListener.onItemClick(holder.itemView, position, -1L);
        }
    }
}
