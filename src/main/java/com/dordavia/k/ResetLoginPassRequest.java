package com.dordavia.k;

import com.dordavia.net.ApiClient;
import com.dordavia.request.BaseRequest;

/**
 * Changes the login password with the old one.
 */
public class ResetLoginPassRequest extends BaseRequest {
    public ResetLoginPassRequest() {
        this.path = "nappuser/resetloginpassword";
        // Login password calls go to the account domain, so the base URL is replaced.
        this.setBaseUrl(ApiClient.getInstance().getServerDomain().getAccountDomain());
    }
}
