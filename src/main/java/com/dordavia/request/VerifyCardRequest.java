package com.dordavia.request;

/**
 * Checks a bank card before binding.
 */
public class VerifyCardRequest extends BaseRequest {
    public VerifyCardRequest() {
        // Only the path is set; the caller supplies all parameters.
        this.path = "user/checkbankcard";
    }
}
