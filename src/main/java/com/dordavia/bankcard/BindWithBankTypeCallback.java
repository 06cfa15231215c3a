/*
 * Handles the response to BankCardBindModel.bindWithBankType. Each successful, non-null body
 * produces a BindResultEvent with error_no, and a nonzero error_no also puts the server message
 * into owner.text first. An unsuccessful response or missing body ends without posting.
 */
package com.dordavia.bankcard;

import com.dordavia.net.ApiCallback;
import com.dordavia.rx.RxBus;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class BindWithBankTypeCallback extends ApiCallback<JSONObject> {

    final BankCardBindModel owner;

    BindWithBankTypeCallback(BankCardBindModel model) {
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
