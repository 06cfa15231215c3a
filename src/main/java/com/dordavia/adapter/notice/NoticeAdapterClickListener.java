/*
 * Forwards a tap on a notice row to the adapter's onItemClickListener, if one is set, passing the
 * row view, the position captured at bind time and a fixed -1L as id.
 */
package com.dordavia.adapter.notice;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class NoticeAdapterClickListener implements View.OnClickListener {
    final NoticeAdapter adapter;
    final NoticeAdapter.NoticeHolder holder;
    final int position;

    NoticeAdapterClickListener(NoticeAdapter adapter, NoticeAdapter.NoticeHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // VdsAgent is handed the click first, before the item callback runs.
        VdsAgent.onClick(this, v);
        if(adapter.onItemClickListener != null){
            adapter.onItemClickListener.onItemClick(holder.itemView,position, -1L);
        }
    }
}
