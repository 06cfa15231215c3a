/*
 * Handles the response to BankCardBindModel.bindNewCard. A successful, non-null body leads to a
 * BindResultEvent carrying error_no, after the server message is stored in owner.text when
 * error_no is nonzero. An HTTP failure or null body returns without an event.
 */
package com.dordavia.bankcard;

import com.dordavia.net.ApiCallback;
import com.dordavia.rx.RxBus;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class BindNewCardCallback extends ApiCallback<JSONObject> {

    final BankCardBindModel owner;

    BindNewCardCallback(BankCardBindModel model) {
        owner = model;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (!response.isSuccess()) {
            return;
        }

        JSONObject jObj = response.body();
        if (jObj == null) {
            return;
        }

        int errNo = jObj.optInt("error_no");
        if (errNo != 0) {
            owner.text = jObj.optString("error_message");
        }
        RxBus.getInstance().post(owner.new BindResultEvent(errNo));
    }
}
