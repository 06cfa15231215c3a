/*
 * Sets only the path; send then uses the main domain with the v400 prefix.
 */
package com.dordavia.request;

/**
 * 是否绑定微信
 */
public class ApiCall extends BaseRequest {
    public ApiCall() {
        this.path = "appuser/hasweixinauth";
    }
}
