/*
 * Handles the reply to RegisterPhoneViewModel.checkStatus by reading data.status from a successful
 * body and storing it on the view model. Status 2 turns the picture-code row on and fetches a new
 * picture, and any other value turns it off.
 */
package com.dordavia.register;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

import com.dordavia.net.ApiCallback;

class CheckStatusCallback extends ApiCallback<JSONObject> {
    final RegisterPhoneViewModel viewModel;

    CheckStatusCallback(RegisterPhoneViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess()) {

            JSONObject result = response.body();

            if (result != null) {

                JSONObject data = result.optJSONObject("data");

                if (data != null) {

                    // optInt gives 0 when status is absent, so such a reply hides the picture
                    // code. Storing status here also makes validateInput require the picture code
                    // only when status is 2.
                    viewModel.status = data.optInt("status");

                    if (viewModel.status == 2) {
                        // 显示验证码图片
                        viewModel.verifyCodeVisible.set(true);

                        // 获取验证码图片
                        viewModel.fetchGcode();
                    } else {
                        // 隐藏验证码图片
                        viewModel.verifyCodeVisible.set(false);
                    }
                }
            }
        }
    }
}
