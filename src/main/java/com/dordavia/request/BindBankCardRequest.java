package com.dordavia.request;

/**
 * Binds a bank card.
 */
public class BindBankCardRequest extends BaseRequest {
    public BindBankCardRequest() {
        // Only the path is set; parameters are added by the caller.
        this.path = "user/AddBankCard";
    }
}
