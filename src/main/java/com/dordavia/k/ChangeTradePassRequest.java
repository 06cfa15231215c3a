package com.dordavia.k;

import com.dordavia.net.ApiClient;
import com.dordavia.request.BaseRequest;

/**
 * Changes the trade password with the old one.
 */
public class ChangeTradePassRequest extends BaseRequest {
    public ChangeTradePassRequest() {
        this.path = "nappuser/changetradepasswd";
        // Trade password calls go to the account domain, so the base URL is replaced.
        this.setBaseUrl(ApiClient.getInstance().getServerDomain().getAccountDomain());
    }
}
