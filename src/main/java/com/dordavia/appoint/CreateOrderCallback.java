/*
 * Handles the reply to a new order: it stores either the server's error message or the new order
 * id in RechargeViewModel, then posts RechargeResultEvent with the error number so subscribers can
 * read the stored field.
 */
package com.dordavia.appoint;

import com.dordavia.rx.RxBus;
import com.dordavia.net.ApiCallback;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class CreateOrderCallback extends ApiCallback<JSONObject> {
    final RechargeViewModel viewModel;

    CreateOrderCallback(RechargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess()) {
            JSONObject json = response.body();
            if (json != null) {
                int errno = json.optInt("error_no");

                // The message goes into text rather than a toast, so subscribers read it after the
                // event arrives.
                if (errno != 0) {
                    viewModel.text = json.optString("error_message");
                } else {
                    JSONObject data = json.optJSONObject("data");
                    if (data != null) {
                        // A missing order_id key yields 0, replacing the default of -1.
                        viewModel.orderId = data.optInt("order_id");
                    }
                }

                // Posted on success and failure alike; a failed HTTP status or a null body posts
                // nothing.
                RxBus.getInstance().post(viewModel.new RechargeResultEvent(errno));
            }
        }

    }


}
