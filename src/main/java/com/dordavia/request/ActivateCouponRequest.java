package com.dordavia.request;

import com.dordavia.net.Request;

/**
 * Uses a coupon.
 */
public class ActivateCouponRequest extends Request {
    /**
     * Extends Request directly, not BaseRequest. Only the path is set here.
     */
    public ActivateCouponRequest() {
        this.path = "user/usecouponapi";
    }
}
