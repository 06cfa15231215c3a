package com.dordavia.k;

import com.dordavia.request.BaseRequest;

/**
 * Account settings.
 */
public class AccountSetRequest extends BaseRequest {
    public AccountSetRequest() {
        // This sets only the path; no base URL is set, unlike the password requests.
        this.path = "app/accountset";
    }
}
