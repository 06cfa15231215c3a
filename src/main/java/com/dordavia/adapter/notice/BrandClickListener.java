/*
 * Forwards a tap on a brand row to the adapter's onItemClickListener, if one is set, with the row
 * view, the position captured at bind time and a fixed -1L as id.
 */
package com.dordavia.adapter.notice;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class BrandClickListener implements View.OnClickListener {
    final BrandAdapter adapter;
    final BrandAdapter.BrandHolder holder;
    final int position;

    BrandClickListener(BrandAdapter adapter, BrandAdapter.BrandHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // VdsAgent receives the click before the item callback runs.
        VdsAgent.onClick(this, v);
        if(adapter.onItemClickListener != null){
            adapter.onItemClickListener.onItemClick(holder.itemView,position, -1L);
        }
    }
}
