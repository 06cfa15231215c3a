/*
 * Maps the withdraw reply onto the view model: one specific error code posts RiskRejectEvent, 0
 * posts WithdrawSuccessEvent, and any other code toasts error_message.
 */
package com.dordavia.withdraw;

import com.dordavia.net.ApiCallback;
import com.dordavia.rx.RxBus;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class WithdrawResponse extends ApiCallback<JSONObject> {

    /**
     * Holds the command rather than the view model and reaches the view model through
     * command.viewModel.
     */
    final WithdrawCommandCallback command;

    WithdrawResponse(WithdrawCommandCallback withdrawCommandCallback) {
        this.command = withdrawCommandCallback;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        // A failed response does nothing here beyond super.onResponse.
        if (response.isSuccess()) {
            JSONObject json = response.body();
            if (null == json) {
                return ;
            }
            final int err = json.optInt("error_no");
            if (err == 104304003) {
                RxBus.getInstance().post(command.viewModel.new RiskRejectEvent());
            } else if (err == 0) {
                RxBus.getInstance().post(command.viewModel.new WithdrawSuccessEvent());
            } else {
                command.viewModel.postToast(json.optString("error_message"));
            }

        }
    }
}
