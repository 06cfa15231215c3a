package com.dordavia.request;

/**
 * Coupons given after a purchase.
 */
public class CouponStatusRequest extends BaseRequest {
    public CouponStatusRequest() {
        // Only the path is set here; the caller adds all parameters.
        this.path = "app/couponstatus";
    }
}
