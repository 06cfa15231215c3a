package com.dordavia.login;

import com.dordavia.net.ApiCallback;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * Result of the device report is ignored beyond the base ApiCallback handling.
 */
class DeviceReportCallback extends ApiCallback<JSONObject> {
    final VerifyCodeViewModel viewModel;

    DeviceReportCallback(VerifyCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
    }
}
