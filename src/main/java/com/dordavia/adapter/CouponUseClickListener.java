package com.dordavia.adapter;

import android.view.View;

import com.dordavia.entity.Coupon;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Row tap of CouponAdapter: hands the row's coupon to the listener.
 */
class CouponUseClickListener implements View.OnClickListener {
    final CouponAdapter.CouponUseListener listener;
    final Coupon coupon;

    CouponUseClickListener(CouponAdapter.CouponUseListener listener, Coupon coupon) {
        this.listener = listener;
        this.coupon = coupon;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The coupon is fixed when the row is bound and is the one handed over, whatever the list
        // holds later.
        listener.useCoupon(coupon);
    }
}
