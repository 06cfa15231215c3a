/*
 * Path-only request sent through the shared client with the default base URL.
 */
package com.dordavia.request;

/**
 * 用户状态信息
 */
public class UserStatusRequest extends BaseRequest {
    public UserStatusRequest() {
        this.path = "user/getuserstatus";
    }
}
