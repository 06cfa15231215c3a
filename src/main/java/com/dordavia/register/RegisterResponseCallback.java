/*
 * Handles the registration reply. A nonzero error_no stores error_message in the view model's
 * text, while error_no 0 with a data object builds a LoginModel from uss, puss and sequence_id and
 * saves it under the user name. In both of those cases it then posts a RegisterResultEvent on the
 * RxBus.
 */
package com.dordavia.register;

import com.dordavia.model.LoginModel;
import com.dordavia.net.ApiCallback;
import com.dordavia.prefs.LoginHelper;
import com.dordavia.rx.RxBus;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class RegisterResponseCallback extends ApiCallback<JSONObject> {
    final RegisterPasswordViewModel viewModel;

    RegisterResponseCallback(RegisterPasswordViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess()) {
            JSONObject result = response.body();
            int errNo = result.optInt("error_no");
            if (errNo != 0) {
                viewModel.text = result.optString("error_message");
            } else {
                JSONObject data = result.optJSONObject("data");
                if (data == null) {
                    // A reply with error_no 0 but no data returns before posting, so subscribers
                    // get no RegisterResultEvent for it.
                    return;
                }
                String uss = data.optString("uss");
                String puss = data.optString("puss");
                String sequenceId = data.optString("sequence_id");
                viewModel.loginModel = new LoginModel(uss, puss, sequenceId);
                LoginHelper.saveLoginInfo(viewModel.userName, viewModel.loginModel);
            }
            RxBus.getInstance().post(viewModel.new RegisterResultEvent(errNo));
        }
    }
}
