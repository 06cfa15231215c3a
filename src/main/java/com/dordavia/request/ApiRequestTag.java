/*
 * Sets the path and the account domain as base URL, so send skips the main domain.
 */
package com.dordavia.request;

import com.dordavia.net.ApiClient;

/**
 * 添加微信信息
 */
public class ApiRequestTag extends BaseRequest {
    public ApiRequestTag() {
        this.path = "nappuser/addweixininfo";
        this.setBaseUrl(ApiClient.getInstance().getServerDomain().getAccountDomain());
    }
}
