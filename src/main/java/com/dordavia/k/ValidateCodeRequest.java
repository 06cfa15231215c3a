package com.dordavia.k;

import com.dordavia.net.ApiClient;
import com.dordavia.request.BaseRequest;

/**
 * Checks mobile and image code before a password reset.
 */
public class ValidateCodeRequest extends BaseRequest {
    public ValidateCodeRequest() {
        this.path = "nappuser/preresetpassword";
        // Password reset checks go to the account domain, so the base URL is replaced.
        this.setBaseUrl(ApiClient.getInstance().getServerDomain().getAccountDomain());
    }
}
