package com.dordavia.login;

import com.dordavia.model.LoginModel;
import com.dordavia.net.ApiCallback;
import com.dordavia.prefs.LoginHelper;
import com.dordavia.rx.RxBus;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * Handles the verification login: on success it stores the session, and it always posts the error
 * number for the screen.
 */
class VerifyCodeCallback extends ApiCallback<JSONObject> {
    final VerifyCodeViewModel viewModel;

    VerifyCodeCallback(VerifyCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess()) {
            int errNo = 0;
            JSONObject json = response.body();
            // A missing error_no reads as 0, which counts as success.
            errNo = json.optInt("error_no");
            if (errNo != 0) {
                viewModel.text = json.optString("error_message");
            } else {
                JSONObject data = json.optJSONObject("data");
                if (data == null) {
                    // Success without a data object returns early, so no VerifyResultEvent is
                    // posted.
                    return;
                }
                String uss = data.optString("uss");
                String puss = data.optString("puss");
                String sequenceId = data.optString("sequence_id");
                viewModel.loginModel = new LoginModel(uss, puss, sequenceId);
                // The session is saved under the phone number before the result event goes out, so
                // subscribers can read it.
                LoginHelper.saveLoginInfo(viewModel.phone, viewModel.loginModel);
            }
            RxBus.getInstance().post(viewModel.new VerifyResultEvent(errNo));
        }
    }
}
