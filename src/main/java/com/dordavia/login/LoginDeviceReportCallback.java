package com.dordavia.login;

import com.dordavia.net.ApiCallback;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * The login device report needs no handling beyond the base ApiCallback.
 */
class LoginDeviceReportCallback extends ApiCallback<JSONObject> {
    final LoginViewModel viewModel;

    LoginDeviceReportCallback(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
    }
}
