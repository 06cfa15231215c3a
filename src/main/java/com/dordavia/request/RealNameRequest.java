package com.dordavia.request;

import com.dordavia.net.ApiClient;

/**
 * Real-name check with the id card.
 */
public class RealNameRequest extends BaseRequest {
    public RealNameRequest() {
        this.path = "nappuser/verifyidcard";
        // Sent to the account domain, like the other nappuser requests here.
        this.setBaseUrl(ApiClient.getInstance().getServerDomain().getAccountDomain());
    }
}
