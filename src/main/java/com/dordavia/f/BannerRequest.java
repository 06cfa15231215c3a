package com.dordavia.f;

import com.dordavia.net.Request;

/**
 * Banners.
 */
public class BannerRequest extends Request {
    public BannerRequest() {
        // This sets only the path; unlike the account-domain requests, no base URL is set.
        this.path = "user/getbannerlist";
    }
}
