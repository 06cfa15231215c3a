package com.dordavia.request;

import com.dordavia.net.Request;

/**
 * Values before and after using a coupon.
 */
public class UseCouponRequest extends Request {
    /**
     * Extends Request directly, not BaseRequest. Only the path is set here.
     */
    public UseCouponRequest() {
        this.path = "user/usecouponafterapi";
    }
}
