package com.dordavia.request;

import com.dordavia.net.ApiClient;
import com.dordavia.net.Request;

/**
 * Login with an SMS code on a new device.
 */
public class SecureLoginRequest extends Request {
    public SecureLoginRequest() {
        this.path = "nappuser/LoginUserByVerifyCode";
        // Uses the account domain as its base URL, like the nappuser requests.
        this.setBaseUrl(ApiClient.getInstance().getServerDomain().getAccountDomain());
    }
}
