package com.dordavia.request;

/**
 * Recharge information of a bound bank card.
 */
public class BankCardRechargeRequest extends BaseRequest {
    public BankCardRechargeRequest() {
        // Only the path is set; all parameters come from the caller.
        this.path = "app/bankcardrecharge";
    }
}
