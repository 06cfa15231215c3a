/*
 * Holds the device token used as the payment access token; fetchToken requests it asynchronously,
 * and the callback fills token later.
 */
package com.dordavia.purchase;

import cn.fraudmetrix.android.FMAgent;

import com.dordavia.base.EventPoster;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;

public class DeviceTokenViewModel extends EventPoster{

    public String token;

    public void fetchToken() {
        ApiClient.getInstance().createService(FinanceApi.class).getCsrfToken(FMAgent.a()).enqueue(new DeviceTokenCallback(this));

    }
}
