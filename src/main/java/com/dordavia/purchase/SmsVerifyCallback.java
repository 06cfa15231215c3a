package com.dordavia.purchase;

import org.json.JSONObject;

import com.dordavia.net.ApiCallback;
import com.dordavia.rx.RxBus;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * Reads the SMS verification result into the RechargeViewModel and broadcasts a
 * RechargeError carrying the server error number.
 */
class SmsVerifyCallback extends ApiCallback<JSONObject> {

    final RechargeViewModel viewModel;

    SmsVerifyCallback(RechargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        JSONObject jsonObject = response.body();
        if (jsonObject != null) {
            // A missing error_no reads as 0 and is treated as success.
            int errNo = jsonObject.optInt("error_no");
            if (errNo != 0) {
                viewModel.text = jsonObject.optString("error_message");
            } else {
                JSONObject data = jsonObject.optJSONObject("data");
                // A success response without data returns early, so neither idle is updated nor
                // any event posted.
                if (data == null) {
                    return;
                }
                viewModel.bankInfo.setNeed_recharge_code(data.optInt("need_recharge_code"));
            }

            // Runs for both the error and the success branch once a body was parsed.
            viewModel.idle.set(true);

            RxBus.getInstance().post(viewModel.new RechargeError(errNo));
        } else {
            viewModel.idle.set(true);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        super.onFailure(t);
        // Network failure updates idle the same way but posts no result event.
        viewModel.idle.set(true);
    }
}
