package com.dordavia.k;

import com.dordavia.request.BaseRequest;

/**
 * Link information of an operation page.
 */
public class LinkInfoRequest extends BaseRequest {
    public LinkInfoRequest() {
        // This sets only the path; the base URL is left as it is.
        this.path = "app/linkinfo";
    }
}
