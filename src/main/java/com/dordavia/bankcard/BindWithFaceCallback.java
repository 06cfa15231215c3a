/*
 * Handles the response to BankCardBindModel.bindWithFace. When the response succeeds and has a
 * body, it posts a BindResultEvent with error_no, storing the server message in owner.text
 * beforehand if error_no is nonzero. Otherwise it returns without posting.
 */
package com.dordavia.bankcard;

import com.dordavia.net.ApiCallback;
import com.dordavia.rx.RxBus;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class BindWithFaceCallback extends ApiCallback<JSONObject> {

    final BankCardBindModel owner;

    BindWithFaceCallback(BankCardBindModel model) {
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
