/*
 * Click handler for a usable bonus coupon row. It keeps the owning adapter, the row holder and the
 * position from bind time, reports the click to the GrowingIO agent, and forwards it to the
 * adapter's item listener.
 */
package com.dordavia.adapter.coupon;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class BonusClickListener implements View.OnClickListener {
    final BonusCouponAdapter owner;
    final BonusCouponAdapter.BonusCouponViewHolder holder;
    final int position;

    BonusClickListener(BonusCouponAdapter owner, BonusCouponAdapter.BonusCouponViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (this.owner.onItemClickListener != null) {
            // Nothing is forwarded when the adapter has no listener. The position passed is the
            // one captured when the row was bound.
            this.owner.onItemClickListener.onItemClick(this.holder.itemView, position, -1);
        }
    }
}
