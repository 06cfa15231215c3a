package com.dordavia.f;

import com.dordavia.net.Request;

/**
 * Texts shown after registering.
 */
public class SuccessTitlesRequest extends Request {
    public SuccessTitlesRequest() {
        // This sets only the path; the base URL is not changed here.
        this.path = "user/registersuccessinfo";
    }
}
