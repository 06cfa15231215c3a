/*
 * Handles the server reply to an amount SMS-code request and moves the shared view model into its
 * next state. A failed transport or non-success HTTP status re-enables the send button. A non-zero
 * error_no also toasts the server message, stops any countdown and resets the request type to 0.
 * Only a zero error_no starts the sixty-second countdown.
 */
package com.dordavia.cardverify;

import com.dordavia.net.ApiCallback;
import com.dordavia.prefs.StringUtils;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class AmountSmsCallback extends ApiCallback<JSONObject> {

    final AmountVerifyViewModel viewModel;

    AmountSmsCallback(AmountVerifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        // An unsuccessful response re-enables the button for another request.
        if (!response.isSuccess()) {
            viewModel.canResend.set(true);
            viewModel.sendButtonText.set("重新获取");
            viewModel.postHideLoading();
            return;
        }
        JSONObject result = response.body();
        // optInt yields 0 when error_no is absent, so a body without it is treated as success.
        int errorCode = result.optInt("error_no");
        if (errorCode != 0) {
            viewModel.postToast(result.optString("error_message"));
            viewModel.canResend.set(true);
            viewModel.sendButtonText.set("重新获取");
            viewModel.stopCountdown();
            viewModel.postHideLoading();
            viewModel.smsType = 0;
            return;
        }
        viewModel.startCountdown();

        JSONObject data = result.optJSONObject("data");
        if (data != null) {
            String msg = data.optString("text");
            // A non-empty data.text replaces the tip shown on screen; an empty or missing one
            // leaves the tip as it was.
            if(!StringUtils.isEmpty(msg))
                viewModel.tipText.set(data.optString("text"));
        }
    }

    @Override
    public void onFailure(Throwable t) {
        super.onFailure(t);
        viewModel.canResend.set(true);
        viewModel.sendButtonText.set("重新获取");
        viewModel.stopCountdown();
        viewModel.smsType = 0;
    }
}
