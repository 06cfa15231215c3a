package com.dordavia.api;

import com.dordavia.net.ApiClient;
import com.dordavia.request.BaseRequest;

/**
 * Checks id card and SMS code.
 */
public class VerifyIdentityRequest extends BaseRequest {
    public VerifyIdentityRequest() {
        this.path = "nappuser/verifyidcard";
        // Uses the same account domain as the login and SMS code requests.
        this.setBaseUrl(ApiClient.getInstance().getServerDomain().getAccountDomain());
    }
}
