/*
 * Stores the token from a successful response's data object on the DeviceTokenViewModel; an
 * unsuccessful response or one without data leaves the earlier token unchanged.
 */
package com.dordavia.purchase;

import org.json.JSONObject;

import com.dordavia.net.ApiCallback;

import retrofit.Response;
import retrofit.Retrofit;

class DeviceTokenCallback extends ApiCallback<JSONObject> {

    final DeviceTokenViewModel deviceTokenViewModel;

    DeviceTokenCallback(DeviceTokenViewModel deviceTokenViewModel) {
        this.deviceTokenViewModel = deviceTokenViewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);

        if (response.isSuccess()) {
            JSONObject data = response.body().optJSONObject("data");
            if (data == null) {
                return;
            } else {
                // optString yields an empty string when the key is absent, so the token stays
                // empty in that case.
                deviceTokenViewModel.token = data.optString("token");
            }
        }
    }
}
