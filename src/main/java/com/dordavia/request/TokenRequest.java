package com.dordavia.request;

/**
 * Access token for a payment.
 */
public class TokenRequest extends BaseRequest {
    public TokenRequest() {
        // Only the path is set; every parameter is added by the caller.
        this.path = "app/token";
    }
}
