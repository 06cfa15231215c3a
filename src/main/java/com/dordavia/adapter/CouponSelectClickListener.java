package com.dordavia.adapter;

import android.view.View;

import com.dordavia.callback.CouponListener;
import com.dordavia.entity.Coupon;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Row tap of CouponAdapter3: hands the row's coupon to the listener.
 */
class CouponSelectClickListener implements View.OnClickListener {
    final CouponListener listener;
    final Coupon coupon;

    CouponSelectClickListener(CouponListener listener, Coupon coupon) {
        this.listener = listener;
        this.coupon = coupon;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The coupon is fixed when the row is bound and is the one handed over, whatever the list
        // holds later.
        listener.onCouponSelected(coupon);
    }
}
