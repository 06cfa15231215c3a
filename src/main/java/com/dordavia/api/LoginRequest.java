package com.dordavia.api;

import com.dordavia.net.ApiClient;
import com.dordavia.net.Request;

/**
 * Login.
 */
public class LoginRequest extends Request {
    public LoginRequest() {
        this.path = "nappuser/mobileloginuser";
        // The account domain is read from ApiClient each time a request is built.
        this.setBaseUrl(ApiClient.getInstance().getServerDomain().getAccountDomain());
    }
}
