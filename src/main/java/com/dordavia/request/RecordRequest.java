package com.dordavia.request;

import com.dordavia.net.Request;

/**
 * Trade records.
 */
public class RecordRequest extends Request {
    /**
     * Extends Request directly, not BaseRequest. Only the path is set here.
     */
    public RecordRequest() {
        this.path = "user/getusertradehistory";
    }
}
