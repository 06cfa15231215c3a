/*
 * Handles the reply to an order update: on error it stores the server message in text, and in
 * either case it posts RechargeResultEvent with the error number; a failed HTTP status or a null
 * body posts nothing.
 */
package com.dordavia.appoint;

import com.dordavia.rx.RxBus;
import com.dordavia.net.ApiCallback;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class UpdateOrderCallback extends ApiCallback<JSONObject> {
    final RechargeViewModel viewModel;

    UpdateOrderCallback(RechargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess()) {
            JSONObject json = response.body();
            if (json != null) {
                int errno = json.optInt("error_no");

                if (errno != 0) {
                    // Unlike CreateOrderCallback, a success here leaves orderId unchanged.
                    viewModel.text = json.optString("error_message");
                }

                RxBus.getInstance().post(viewModel.new RechargeResultEvent(errno));
            }
        }
    }


}
