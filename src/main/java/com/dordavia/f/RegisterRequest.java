package com.dordavia.f;

import com.dordavia.net.ApiClient;
import com.dordavia.net.Request;

/**
 * Registers a user.
 */
public class RegisterRequest extends Request {
    public RegisterRequest() {
        this.path = "nappuser/registeruser";
        // Registration is served by the account domain, so the base URL is replaced after the path
        // is set.
        this.setBaseUrl(ApiClient.getInstance().getServerDomain().getAccountDomain());
    }
}
