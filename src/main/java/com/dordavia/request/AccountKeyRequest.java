/*
 * Sets only the path, so send falls back to the default base URL and POST.
 */
package com.dordavia.request;

/**
 * 获得账户key
 */
public class AccountKeyRequest extends BaseRequest {
    public AccountKeyRequest() {
        this.path = "index/getAccountKey";
    }
}
