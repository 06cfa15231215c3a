/*
 * Handles the reply to the password verification sent by PasswordInputModel.login and reports it
 * as a PasswordResult on RxBus, leaving any server error message in the model's text.
 */
package com.dordavia.form.account;

import com.dordavia.rx.RxBus;
import com.dordavia.net.ApiCallback;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class PasswordCallback extends ApiCallback<JSONObject> {

    final PasswordInputModel model;

    PasswordCallback(PasswordInputModel model) {
        this.model = model;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        // Non-success HTTP responses produce no event.
        if (response.isSuccess()) {
            JSONObject jsonObject = response.body();
            // A missing error_no reads as 0 through optInt, which is treated as success.
            int errNo = jsonObject.optInt("error_no");
            if (errNo != 0) {
                model.text = jsonObject.optString("error_message");
            }
            RxBus.getInstance().post(model.new PasswordResult(errNo));
        }
    }
}
