package com.dordavia.request;

/**
 * Binds a bank card with its SMS code.
 */
public class BindCardRequest extends BaseRequest {
    public BindCardRequest() {
        // Only the path is set here; the caller adds the parameters.
        this.path = "app/bindcard";
    }
}
