package com.dordavia.k;

import com.dordavia.net.ApiClient;
import com.dordavia.request.BaseRequest;

/**
 * Asks to reset the trade password.
 */
public class ResetTradePassRequest extends BaseRequest {
    public ResetTradePassRequest() {
        this.path = "nappuser/BeforeResetTradePasswd";
        // Trade password calls go to the account domain, so the base URL is replaced.
        this.setBaseUrl(ApiClient.getInstance().getServerDomain().getAccountDomain());
    }
}
