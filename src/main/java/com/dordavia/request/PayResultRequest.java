package com.dordavia.request;

/**
 * Reports the result data of a payment.
 */
public class PayResultRequest extends BaseRequest {
    public PayResultRequest() {
        // Only the path is set; the caller adds every parameter.
        this.path = "app/payresult";
    }
}
