/*
 * Path-only request using the shared client and the default base URL.
 */
package com.dordavia.request;

/**
 * 赎回活期
 */
public class HttpRequest extends BaseRequest {
    public HttpRequest() {
        this.path = "user/redeemdemand";
    }
}
