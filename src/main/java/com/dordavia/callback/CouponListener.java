/*
 * Single callback that receives the chosen Coupon.
 */
package com.dordavia.callback;

import com.dordavia.entity.Coupon;

public interface CouponListener {
    // 优惠券被选择
    void onCouponSelected(Coupon coupon);
}
