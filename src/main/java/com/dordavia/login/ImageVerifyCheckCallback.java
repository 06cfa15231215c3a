package com.dordavia.login;

import com.dordavia.net.ApiClient;
import com.dordavia.net.ApiCallback;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * Sets needImageVerify from the server and loads a captcha image only when one is required.
 */
class ImageVerifyCheckCallback extends ApiCallback<JSONObject> {
    final LoginViewModel viewModel;

    ImageVerifyCheckCallback(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        if (response.isSuccess()) {
            JSONObject json = response.body();
            if (json != null) {
                // A missing key reads as false, which hides the captcha and skips its validation.
                viewModel.needImageVerify.set(json.optBoolean("needImageVC"));
                if (viewModel.needImageVerify.get()) {
                    viewModel.captchaImageUrl.set(ApiClient.getInstance().getQrCodeUrl());
                }
            }
        }
    }
}
