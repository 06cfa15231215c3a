package com.dordavia.request;

/**
 * Status of a trade.
 */
public class TradeStatusRequest extends BaseRequest {
    public TradeStatusRequest() {
        // Only the path is set here; parameters come from the caller.
        this.path = "user/gettradestatus";
    }
}
