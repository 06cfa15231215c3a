package com.dordavia.request;

import com.dordavia.net.ApiClient;

/**
 * Resets the login password.
 */
public class ResetPasswordRequest extends BaseRequest {
    public ResetPasswordRequest() {
        this.path = "nappuser/resetpassword";
        // Sent to the account domain, as the other nappuser requests are.
        this.setBaseUrl(ApiClient.getInstance().getServerDomain().getAccountDomain());
    }
}
