package com.dordavia.api;

import com.dordavia.net.ApiClient;
import com.dordavia.request.BaseRequest;

/**
 * Sends an SMS code to the user's mobile.
 */
public class SendSmsCodeRequest extends BaseRequest {
    public SendSmsCodeRequest() {
        this.path = "nappuser/sendmyIdentitycode";
        // Goes to the account domain, which is read from ApiClient when the request is
        // constructed.
        this.setBaseUrl(ApiClient.getInstance().getServerDomain().getAccountDomain());
    }
}
