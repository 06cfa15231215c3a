/*
 * Handles the reply to a bank-card SMS-code request. A failed status hides loading and restores
 * the send button. A non-zero error_no also toasts the server message, stops any countdown and
 * resets the request type to 0. A zero error_no starts the countdown, and a transport failure
 * restores the button without hiding loading here.
 */
package com.dordavia.cardverify;

import com.dordavia.net.ApiCallback;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class BankCardSmsCallback extends ApiCallback<JSONObject> {

    final BankCardVerifyViewModel viewModel;

    BankCardSmsCallback(BankCardVerifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        // An unsuccessful response restores the send button and hides the loading
        // indicator.
        if (!response.isSuccess()) {
            viewModel.postHideLoading();
            viewModel.canResend.set(true);
            viewModel.sendButtonText.set("重新获取");
            return;
        }
        JSONObject result = response.body();
        // A missing error_no reads as 0 through optInt and takes the success path.
        int errorCode = result.optInt("error_no");
        if (errorCode != 0) {
            viewModel.postHideLoading();
            viewModel.postToast(result.optString("error_message"));
            viewModel.canResend.set(true);
            viewModel.sendButtonText.set("重新获取");
            viewModel.stopCountdown();
            viewModel.smsType = 0;
            return;
        }

        // The success path reads no data field; it only starts the sixty-second countdown.
        viewModel.startCountdown();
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
