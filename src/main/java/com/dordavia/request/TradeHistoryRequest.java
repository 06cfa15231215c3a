/*
 * Path-only request; the method and base URL come from BaseRequest.
 */
package com.dordavia.request;

/**
 * 交易记录
 */
public class TradeHistoryRequest extends BaseRequest {
    public TradeHistoryRequest() {
        this.path = "user/getusertradehistory";
    }
}
