package com.dordavia.request;

/**
 * Account balance of the user.
 */
public class BalanceRequest extends BaseRequest {
    public BalanceRequest() {
        // Only the path is set; the caller adds every parameter.
        this.path = "user/getuserbalance";
    }
}
