/*
 * Reacts to the send-code request. A body with error_no 0 starts the countdown. An error_no reply
 * shows the server message, re-enables the button, stops any countdown and resets codeState to 0.
 * A non-success HTTP reply only hides loading and re-enables the button.
 */
package com.dordavia.cardverify;

import org.json.JSONObject;

import com.dordavia.net.ApiCallback;

import retrofit.Response;
import retrofit.Retrofit;

class SendSmsCallback extends ApiCallback<JSONObject> {
    final SmsCodeViewModel viewModel;

    SendSmsCallback(SmsCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit1) {
        super.onResponse(response, retrofit1);
        // On a non-success HTTP status, codeState and any running countdown are left as they were.
        if (!response.isSuccess()) {
            viewModel.postHideLoading();
            viewModel.codeButtonEnabled.set(true);
            viewModel.codeButtonText.set("");
            return;
        }

        final JSONObject object = response.body();

        // optInt yields 0 when error_no is absent, so a body without that key takes the success
        // branch.
        if (object.optInt("error_no") != 0) {
            viewModel.postHideLoading();
            viewModel.postToast(object.optString("error_message"));
            viewModel.codeButtonEnabled.set(true);
            viewModel.codeButtonText.set("");
            viewModel.stopCountdown();
            viewModel.codeState = 0;
        } else {
            viewModel.startCountdown();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        super.onFailure(t);
        viewModel.codeButtonEnabled.set(true);
        viewModel.codeButtonText.set("");
        viewModel.stopCountdown();
        viewModel.codeState = 0;
    }
}
