/*
 * Forwards a tap on a notice_item row to the adapter's onItemClickListener, if one is set, with
 * the row view, the position captured when the row was bound and a fixed -1L as id.
 */
package com.dordavia.adapter.notice;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class NoticeItemClickListener implements View.OnClickListener {
    final NoticeItemAdapter adapter;
    final NoticeItemAdapter.NoticeItemHolder holder;
    final int position;

    NoticeItemClickListener(NoticeItemAdapter adapter, NoticeItemAdapter.NoticeItemHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click goes to VdsAgent first; the null check then makes the item callback optional.
        VdsAgent.onClick(this, v);
        if(adapter.onItemClickListener != null){
            adapter.onItemClickListener.onItemClick(holder.itemView,position, -1L);
        }
    }
}
