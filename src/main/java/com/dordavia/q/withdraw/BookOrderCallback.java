package com.dordavia.q.withdraw;

import com.dordavia.net.ApiCallback;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * Result of the booking: its serial id, or the server's message.
 */
class BookOrderCallback extends ApiCallback<JSONObject> {
    final WithdrawViewModel viewModel;

    BookOrderCallback(WithdrawViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        JSONObject body = response.body();
        if (body != null) {
            // optInt gives 0 when error_no is absent, which counts as success.
            int errNo = body.optInt("error_no");
            if (errNo != 0) {
                viewModel.errorMessage = body.optString("error_message");
            } else if (body.optJSONObject("data") != null) {
                // The serial id is set only on success with a data object; otherwise it keeps its
                // old value.
                viewModel.serialId = body.optJSONObject("data").optInt("serial_id");
            }
            // Posted for both outcomes with the error number. A null body posts nothing.
            viewModel.post(viewModel.new SubmitResultEvent(errNo));
        }
    }
}
