/*
 * Account-domain request whose base URL is taken from ApiClient at construction.
 */
package com.dordavia.request;

import com.dordavia.net.ApiClient;

/**
 * 退出登录
 */
public class LogoutRequest extends BaseRequest {
    public LogoutRequest() {
        this.path = "nappuser/logout";
        this.setBaseUrl(ApiClient.getInstance().getServerDomain().getAccountDomain());
    }

    /**
     * Returns false, the same value BaseRequest gives.
     */
    @Override
    public boolean isSilent() {
        return false;
    }
}
