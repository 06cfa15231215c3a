package com.dordavia.api;

import com.dordavia.request.BaseRequest;

/**
 * Current (demand) assets of the user.
 */
public class DemandInfoRequest extends BaseRequest {
    public DemandInfoRequest() {
        // The path is relative to BaseRequest's base URL; the account domain is not used.
        this.path = "user/getassertdemandinfo";
    }
}
