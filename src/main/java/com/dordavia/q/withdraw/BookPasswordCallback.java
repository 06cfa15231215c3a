package com.dordavia.q.withdraw;

import com.dordavia.net.ApiCallback;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * The trade password is checked: its verify token books the withdrawal, an error ends it.
 */
class BookPasswordCallback extends ApiCallback<JSONObject> {
    final WithdrawViewModel viewModel;

    BookPasswordCallback(WithdrawViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        JSONObject body = response.body();
        // The base callback runs only when the flow ends here. On success the flow goes on in
        // createOrder, whose BookOrderCallback runs it.
        if (body == null) {
            super.onResponse(response, retrofit);
            return;
        }
        int errNo = body.optInt("error_no");
        if (errNo != 0) {
            super.onResponse(response, retrofit);
            viewModel.errorMessage = body.optString("error_message");
            viewModel.post(viewModel.new SubmitResultEvent(errNo));
        } else {
            JSONObject data = body.optJSONObject("data");
            // Without a data object the order is still created, with an empty token.
            viewModel.createOrder(data == null ? "" : data.optString("verify_token"));
        }
    }
}
