package com.dordavia.coupon;

import com.dordavia.entity.Coupon;

import rx.functions.Action1;

/**
 * Click command of a coupon row.
 */
class CouponRowClickAction implements Action1<Coupon> {
    final CouponListViewModel viewModel;

    CouponRowClickAction(CouponListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Coupon coupon) {
        // The row passes its own Coupon; selecting it posts CouponChangedEvent.
        viewModel.selectCoupon(coupon);
    }
}
