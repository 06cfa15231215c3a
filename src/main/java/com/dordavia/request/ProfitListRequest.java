/*
 * Path-only request relying on send's default base URL.
 */
package com.dordavia.request;

/**
 * 收益列表
 */
public class ProfitListRequest extends BaseRequest {
    public ProfitListRequest() {
        this.path = "user/GetDemandProfitList";
    }
}
