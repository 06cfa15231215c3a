package com.dordavia.request;

/**
 * Details of a term product.
 */
public class TermInfoRequest extends BaseRequest {
    public TermInfoRequest() {
        // Only the path is set here; the caller adds all parameters.
        this.path = "index/ProductDetail";
    }
}
