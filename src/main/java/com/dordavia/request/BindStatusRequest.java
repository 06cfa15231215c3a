package com.dordavia.request;

/**
 * Status of a bank card being bound.
 */
public class BindStatusRequest extends BaseRequest {
    public BindStatusRequest() {
        // Only the path is set; the caller supplies all parameters.
        this.path = "app/bindcardstatus";
    }
}
