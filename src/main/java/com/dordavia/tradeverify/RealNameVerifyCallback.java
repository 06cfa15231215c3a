/*
 * Reply handler for the ID card verification request. A non-zero error_no puts the server message
 * into text. Every successful HTTP reply posts a RealNameResultEvent carrying the code, while
 * non-success replies post nothing.
 */
package com.dordavia.tradeverify;

import org.json.JSONObject;

import com.dordavia.net.ApiCallback;
import com.dordavia.rx.RxBus;

import retrofit.Response;
import retrofit.Retrofit;

class RealNameVerifyCallback extends ApiCallback<JSONObject> {
    final RealNameViewModel viewModel;

    RealNameVerifyCallback(RealNameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit1) {
        super.onResponse(response, retrofit1);
        if (!response.isSuccess()) {
            return;
        }
        final JSONObject object = response.body();
        int errNo = object.optInt("error_no");
        if (errNo != 0) {
            viewModel.text = object.optString("error_message");
        }

        RxBus.getInstance().post(viewModel.new RealNameResultEvent(errNo));
    }
}
