package com.dordavia;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Uses the tapped red packet for the purchase.
 */
class NoviceCouponClickListener implements AdapterView.OnItemClickListener {
    final ZRBNoviceChannelActivity activity;

    NoviceCouponClickListener(ZRBNoviceChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // The index lives in both the activity and the adapter; both change together, so the
        // highlight matches the coupon used.
        activity.selectedCouponIndex = position;
        activity.couponAdapter.selectedPosition = position;
        // The amount is cut to whole units for the label: 8.5 shows as 8.
        activity.userBonusText.setText("使用" + (int) activity.coupons.get(position).getAmount() + "元红包");
        activity.couponAdapter.notifyDataSetChanged();
    }
}
