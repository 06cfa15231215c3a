package com.dordavia.request;

/**
 * Buys a product.
 */
public class BuyRequest extends BaseRequest {
    public BuyRequest() {
        // Only the path is set here; parameters come from the caller.
        this.path = "user/buyproduct";
    }
}
