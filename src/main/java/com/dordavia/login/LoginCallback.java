package com.dordavia.login;

import com.dordavia.model.LoginModel;
import com.dordavia.net.ApiCallback;
import com.dordavia.prefs.LoginHelper;
import com.dordavia.rx.RxBus;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * Handles password login: it saves the session on success or keeps the error text, then posts the
 * error number.
 */
class LoginCallback extends ApiCallback<JSONObject> {
    final LoginViewModel viewModel;

    LoginCallback(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);

        if (response.isSuccess()) {
            JSONObject jsonObject = response.body();
            if (jsonObject != null) {
                int errNo = jsonObject.optInt("error_no");

                if (errNo != 0) {
                    viewModel.errorMessage = jsonObject.optString("error_message");
                    // Error 10322 carries a verify_code, which is kept for the SMS verification
                    // step.
                    if (errNo == 10322) {
                        viewModel.serverVerifyCode = jsonObject.optString("verify_code");
                    }
                } else {
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data == null) {
                        // Success without data returns without posting a result, so the screen
                        // gets no event.
                        return;
                    }
                    String uss = data.optString("uss");
                    String puss = data.optString("puss");
                    String sequenceId = data.optString("sequence_id");
                    viewModel.loginModel = new LoginModel(uss, puss, sequenceId);
                    LoginHelper.saveLoginInfo(viewModel.phone, viewModel.loginModel);
                }

                // Not posted when the HTTP call fails or the body is null.
                RxBus.getInstance().post(viewModel.new LoginResultEvent(errNo));
            }
        }
    }
}
