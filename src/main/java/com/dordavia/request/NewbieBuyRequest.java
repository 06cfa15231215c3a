package com.dordavia.request;

/**
 * Buys the newcomer current product.
 */
public class NewbieBuyRequest extends BaseRequest {
    public NewbieBuyRequest() {
        // Only the path is set; parameters come from the caller.
        this.path = "app/newbiebuy";
    }
}
