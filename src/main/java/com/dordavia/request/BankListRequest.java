package com.dordavia.request;

/**
 * Banks that can be bound.
 */
public class BankListRequest extends BaseRequest {
    public BankListRequest() {
        // Only the path is set here; the caller supplies every parameter.
        this.path = "user/verifybanklist";
    }
}
