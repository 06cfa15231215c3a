package com.dordavia.k;

import com.dordavia.request.BaseRequest;

/**
 * User name of an operation page.
 */
public class UserNameRequest extends BaseRequest {
    public UserNameRequest() {
        // This sets only the path; the base URL is left as it is.
        this.path = "app/username";
    }
}
