/*
 * Account-domain request; its base URL is fixed when the object is built.
 */
package com.dordavia.request;

import com.dordavia.net.ApiClient;

/**
 * 修改交易密码
 */
public class TradePassRequest extends BaseRequest {
    public TradePassRequest() {
        this.path = "nappuser/modifytradepasswd";
        this.setBaseUrl(ApiClient.getInstance().getServerDomain().getAccountDomain());
    }
}
