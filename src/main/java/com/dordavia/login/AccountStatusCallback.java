package com.dordavia.login;

import com.dordavia.net.ApiCallback;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * Stores the account status from the data object; the value stays unchanged when the body or data
 * is missing.
 */
class AccountStatusCallback extends ApiCallback<JSONObject> {
    final LoginViewModel viewModel;

    AccountStatusCallback(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess()) {
            JSONObject jsonObject = response.body();
            if (jsonObject != null) {
                JSONObject data = jsonObject.optJSONObject("data");
                if (data != null) {
                    // A missing status key reads as 0.
                    viewModel.accountStatus = data.optInt("status");
                }
            }
        }
    }
}
