/*
 * Handles the reply to the trade password check: on success it keeps the server's verify token on
 * TradePasswordViewModel, on error the message in text, and in both cases it posts
 * PasswordResultEvent with the error number.
 */
package com.dordavia.appoint;

import com.dordavia.rx.RxBus;
import com.dordavia.net.ApiCallback;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class VerifyPasswordCallback extends ApiCallback<JSONObject> {

    final TradePasswordViewModel viewModel;

    VerifyPasswordCallback(TradePasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        int errno;
        // The body is read without checking isSuccess; a null body posts no event at all.
        JSONObject json = response.body();

        if (json != null) {
            errno = json.optInt("error_no");
            if (errno != 0) {
                viewModel.text = json.optString("error_message");
            } else {
                JSONObject data = json.optJSONObject("data");
                if (data != null) {
                    // If data is absent, verifyToken keeps its previous value, yet an event with
                    // errno 0 is still posted.
                    viewModel.verifyToken = data.optString("verify_token");
                }
            }

            RxBus.getInstance().post(viewModel.new PasswordResultEvent(errno));

        }
    }
}
