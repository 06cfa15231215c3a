/*
 * Handles the reply to a bank-card SMS-code request made with a mobile and optional identity data.
 * A failed status re-enables the button and hides loading. A non-zero error_no also toasts the
 * server message, stops the countdown and resets the request type. A zero error_no starts the
 * countdown and may toast an extra server message.
 */
package com.dordavia.cardverify;

import com.dordavia.net.ApiCallback;
import com.dordavia.prefs.StringUtils;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class SmsCodeCallback extends ApiCallback<JSONObject> {

    final SmsVerifyViewModel viewModel;

    SmsCodeCallback(SmsVerifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        // An unsuccessful response hides the loading indicator and re-enables the button.
        if (!response.isSuccess()) {
            viewModel.canResend.set(true);
            viewModel.sendButtonText.set("重新获取");
            viewModel.postHideLoading();
            return;
        }
        JSONObject result = response.body();
        // optInt returns 0 for a missing error_no, so such a body counts as success.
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
        viewModel.startCountdown();

        JSONObject data = result.optJSONObject("data");
        if (data != null) {
            // This local smsType is read only from the reply; the view model's smsType is left
            // unchanged on success.
            int smsType = data.optInt("type");
            String msg = data.optString("text");
            // The text is toasted only when data.type is 2 and the text is non-empty; other types
            // start the countdown silently.
            if (smsType == 2 && !StringUtils.isEmpty(msg)) {
                viewModel.postToast(data.optString("text"));
            }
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
