/*
 * Path-only request; send adds the default parameters and base URL.
 */
package com.dordavia.request;

/**
 * 平台信息
 */
public class PlatformInfoRequest extends BaseRequest {
    public PlatformInfoRequest() {
        this.path = "user/getplatforminfo";
    }
}
