package com.dordavia.request;

import com.dordavia.net.ApiClient;
import com.dordavia.net.Request;

/**
 * Sends an SMS code to a mobile.
 */
public class SendCodeRequest extends Request {
    public SendCodeRequest() {
        this.path = "nappuser/sendregsmsvcode";
        // Account domain as base URL, shared with the other nappuser requests.
        this.setBaseUrl(ApiClient.getInstance().getServerDomain().getAccountDomain());
    }
}
