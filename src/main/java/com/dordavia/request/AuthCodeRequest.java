/*
 * Targets the account domain: the base URL is set here, so send adds no v400 prefix.
 */
package com.dordavia.request;

import com.dordavia.net.ApiClient;

/**
 * 发送验证码
 */
public class AuthCodeRequest extends BaseRequest {
    public AuthCodeRequest() {
        this.path = "nappuser/sendmyIdentitycode";
        this.setBaseUrl(ApiClient.getInstance().getServerDomain().getAccountDomain());
    }
}
