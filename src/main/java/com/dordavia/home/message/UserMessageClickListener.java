/*
 * Forwards a tap on a message row to the adapter's item-click listener, if one is set. It passes
 * the position captured when the row was bound and -1 as the id.
 */
package com.dordavia.home.message;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class UserMessageClickListener implements View.OnClickListener {
    final UserMessageAdapter adapter;
    final UserMessageAdapter.UserMessageViewHolder holder;

    final int position;
    
    UserMessageClickListener(UserMessageAdapter adapter, UserMessageAdapter.UserMessageViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The GrowingIO agent is told of the click before it is forwarded.
        VdsAgent.onClick(this, view);
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(holder.itemView, position, -1L);
        }
    }
}
