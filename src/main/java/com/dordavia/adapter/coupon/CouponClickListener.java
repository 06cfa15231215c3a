/*
 * Click handler for a usable coupon row. It keeps the owning adapter, the holder and the position
 * from bind time, reports the click to the GrowingIO agent, and passes it on to the adapter's item
 * listener.
 */
package com.dordavia.adapter.coupon;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CouponClickListener implements View.OnClickListener {
    final CouponItemAdapter owner;
    final CouponItemAdapter.CouponItemViewHolder holder;
    final int position;

    CouponClickListener(CouponItemAdapter owner, CouponItemAdapter.CouponItemViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (this.owner.onItemClickListener != null) {
            // Nothing is forwarded when no listener is set. The third argument is always -1.
            this.owner.onItemClickListener.onItemClick(this.holder.itemView, position, -1);
        }
    }
}
