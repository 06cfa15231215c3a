package com.dordavia.request;

import com.dordavia.net.Request;

/**
 * Coupon list.
 */
public class CouponListRequest extends Request {
    /**
     * Extends Request directly, not BaseRequest. Only the path is set.
     */
    public CouponListRequest() {
        this.path = "user/getcouponlistapi";
    }
}
