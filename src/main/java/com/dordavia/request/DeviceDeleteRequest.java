/*
 * Account-domain request; the base URL is read from ApiClient once, at construction.
 */
package com.dordavia.request;

import com.dordavia.net.ApiClient;

/**
 * 设备删除
 */
public class DeviceDeleteRequest extends BaseRequest {
    public DeviceDeleteRequest() {
        this.path = "nappuser/delsecuredevice";
        this.setBaseUrl(ApiClient.getInstance().getServerDomain().getAccountDomain());
    }
}
