package com.dordavia.request;

/**
 * Recharge information.
 */
public class RechargeRequest extends BaseRequest {
    public RechargeRequest() {
        // BankService.loadBank adds session_key and token_id before sending it.
        this.path = "user/GetRechargeInfo";
    }
}
