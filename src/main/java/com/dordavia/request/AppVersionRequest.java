/*
 * Path-only request; the method stays POST and send supplies the default base URL.
 */
package com.dordavia.request;

/**
 * 版本
 */
public class AppVersionRequest extends BaseRequest {
    public AppVersionRequest() {
        this.path = "index/AppVersion";
    }
}
