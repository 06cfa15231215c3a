package com.dordavia.request;

/**
 * Pays an order with the trade password.
 */
public class PayRequest extends BaseRequest {
    public PayRequest() {
        // Only the path is set here; parameters come from the caller.
        this.path = "app/pay";
    }
}
