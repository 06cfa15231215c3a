package com.dordavia.q.withdraw;

import com.dordavia.net.ApiCallback;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * Result of a cancellation.
 */
class CancelOrderCallback extends ApiCallback<JSONObject> {
    final WithdrawViewModel viewModel;

    CancelOrderCallback(WithdrawViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        JSONObject body = response.body();
        if (body != null) {
            int errNo = body.optInt("error_no");
            // Stored on success too, where optString gives "" when there is no message.
            viewModel.errorMessage = body.optString("error_message");
            // The screen tells success from failure by errNo alone.
            viewModel.post(viewModel.new OperationResultEvent(errNo));
        }
    }
}
