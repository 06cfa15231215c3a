/*
 * Account-domain request; ApiClient's domain is read once, when the object is created.
 */
package com.dordavia.request;

import com.dordavia.net.ApiClient;

/**
 * 安全设备
 */
public class DeviceListRequest extends BaseRequest {
    public DeviceListRequest() {
        this.path = "nappuser/securedevice";
        this.setBaseUrl(ApiClient.getInstance().getServerDomain().getAccountDomain());
    }
}
