/*
 * Handles the reply to submitPayment: an error keeps error_message in viewModel.text, success
 * keeps data.message in tipMessage.
 */
package com.dordavia.withdraw;

import com.dordavia.net.ApiCallback;
import com.dordavia.rx.RxBus;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class PaymentResponse extends ApiCallback<JSONObject> {

    final PaymentViewModel viewModel;

    PaymentResponse(PaymentViewModel paymentViewModel) {
        this.viewModel = paymentViewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess()) {
            JSONObject json = response.body();
            if (json != null) {
                final int err = json.optInt("error_no");
                if (err != 0) {
                    this.viewModel.text = json
                            .optString("error_message");
                } else {
                    json = json.optJSONObject("data");
                    if (null == json) {
                        return ;
                    }
                    this.viewModel.tipMessage =
                            json.optString("message");
                }
                // The same ErrorEvent is posted on both paths, so errNo is 0 on success and
                // subscribers branch on it; a missing data object returns above without posting.
                RxBus.getInstance().post(viewModel.new ErrorEvent(err));
            }
        }
    }
}
