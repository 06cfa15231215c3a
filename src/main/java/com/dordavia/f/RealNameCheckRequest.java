package com.dordavia.f;

import com.dordavia.net.Request;

/**
 * Real-name status of the user.
 */
public class RealNameCheckRequest extends Request {
    public RealNameCheckRequest() {
        // This sets only the path and no base URL, unlike the account-domain requests.
        this.path = "user/getuserstatus";
    }
}
