/*
 * Handles the reply to the request sent by AccountRegisterModel.register and reports it as an
 * AccountRegisterResult on RxBus.
 */
package com.dordavia.form.account;

import com.dordavia.rx.RxBus;
import com.dordavia.net.ApiCallback;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class AccountRegisterCallback extends ApiCallback<JSONObject> {

    final AccountRegisterModel model;

    AccountRegisterCallback(AccountRegisterModel model) {
        this.model = model;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        // Unsuccessful HTTP responses post no result event.
        if (response.isSuccess()) {
            JSONObject jsonObject = response.body();
            // optInt yields 0 when error_no is absent, so a body without it counts as success.
            int errNo = jsonObject.optInt("error_no");
            if (errNo != 0) {
                // The server message is left on the model so subscribers can read it after the
                // event arrives.
                model.text = jsonObject.optString("error_message");
            }
            RxBus.getInstance().post(model.new AccountRegisterResult(errNo));
        }
    }
}
