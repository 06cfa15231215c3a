/*
 * Handles the reply to a voice or SMS identity-code request for the stored user. A failed status
 * re-enables the button and hides loading. A non-zero error_no also toasts the message, stops the
 * countdown and resets codeType to 0. A zero error_no starts the countdown, shows the stored
 * user's mobile and sets voiceEnabled.
 */
package com.dordavia.cardverify;

import com.dordavia.ZRBV5App;
import com.dordavia.net.ApiCallback;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class VoiceCodeCallback extends ApiCallback<JSONObject> {

    final VoiceCodeViewModel viewModel;

    VoiceCodeCallback(VoiceCodeViewModel viewModel) {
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
        // optInt gives 0 for a missing error_no, which is treated as success.
        int errorCode = result.optInt("error_no");
        if (errorCode != 0) {
            viewModel.postHideLoading();
            viewModel.postToast(result.optString("error_message"));
            viewModel.canResend.set(true);
            viewModel.sendButtonText.set("重新获取");
            viewModel.stopCountdown();
            viewModel.codeType = 0;
            return;
        }
        viewModel.startCountdown();
        // The mobile comes from the locally stored user, not from the reply body.
        viewModel.mobile.set(ZRBV5App.getInstance().readUser().getMobile());
        viewModel.voiceEnabled.set(true);
    }

    @Override
    public void onFailure(Throwable t) {
        super.onFailure(t);
        viewModel.canResend.set(true);
        viewModel.sendButtonText.set("重新获取");
        viewModel.stopCountdown();
        viewModel.codeType = 0;
    }
}
