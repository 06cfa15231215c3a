/*
 * Forwards a tap on a term row to the adapter's item-click listener, if one is set. It passes the
 * row view, the position captured at bind time and the item's serial id as the id argument.
 */
package com.dordavia.home.term;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class TermClickListener implements View.OnClickListener {
    final TermAdapter adapter;
    final TermAdapter.TermViewHolder holder;
    final int position;
    final long serialId;
    
    TermClickListener(TermAdapter adapter, TermAdapter.TermViewHolder holder, int position, long serial_id) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.serialId = serial_id;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The GrowingIO agent sees the click before it is forwarded.
        VdsAgent.onClick(this, view);
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(holder.itemView, position, serialId);
        }
    }
}
