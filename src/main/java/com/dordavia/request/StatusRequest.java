package com.dordavia.request;

/**
 * Status of a purchase by serial id.
 */
public class StatusRequest extends BaseRequest {
    public StatusRequest() {
        // Only the path is set; parameters come from the caller.
        this.path = "user/buystatuscheck";
    }
}
