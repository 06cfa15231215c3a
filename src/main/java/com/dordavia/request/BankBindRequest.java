package com.dordavia.request;

/**
 * Binds a new bank card in place of the current one.
 */
public class BankBindRequest extends BaseRequest {
    public BankBindRequest() {
        // Only the path is set here; parameters come from the caller.
        this.path = "user/changebankcard";
    }
}
