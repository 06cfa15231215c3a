package com.dordavia.f;

import com.dordavia.net.ApiClient;
import com.dordavia.net.Request;

/**
 * Checks mobile and image code before registering.
 */
public class VerifyCodeRequest extends Request {
    public VerifyCodeRequest() {
        this.path = "nappuser/verifyimagevcode";
        // The check runs on the account domain, the same one registration itself uses.
        this.setBaseUrl(ApiClient.getInstance().getServerDomain().getAccountDomain());
    }
}
