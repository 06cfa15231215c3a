/*
 * Handles the SMS-code reply to RegisterPhoneViewModel.register and reports the outcome as a
 * RegisterErrorEvent on the RxBus.
 */
package com.dordavia.register;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

import com.dordavia.net.ApiCallback;
import com.dordavia.rx.RxBus;

class RegisterCallback extends ApiCallback<JSONObject> {
    final RegisterPhoneViewModel viewModel;

    RegisterCallback(RegisterPhoneViewModel viewModel) {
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
            }
            // Posted for both outcomes, so subscribers tell success from failure by errNo, which
            // reads 0 when error_no is missing, and read text only when errNo is nonzero.
            RxBus.getInstance().post(viewModel.new RegisterErrorEvent(errNo));
        }
    }
}
