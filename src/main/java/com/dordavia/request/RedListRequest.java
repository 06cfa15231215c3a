package com.dordavia.request;

import com.dordavia.net.Request;

/**
 * Red packet list.
 */
public class RedListRequest extends Request {
    /**
     * Extends Request directly, not BaseRequest. Only the path is set.
     */
    public RedListRequest() {
        this.path = "user/getbonuslistapi";
    }
}
