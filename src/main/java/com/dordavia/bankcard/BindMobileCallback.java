/*
 * Handles the response to BankCardBindModel.bindMobile. For any successful, non-null body it posts
 * a BindResultEvent carrying error_no, first copying the server message into owner.text when
 * error_no is nonzero. An unsuccessful response or empty body posts nothing.
 */
package com.dordavia.bankcard;

import com.dordavia.net.ApiCallback;
import com.dordavia.rx.RxBus;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class BindMobileCallback extends ApiCallback<JSONObject> {

    final BankCardBindModel owner;

    BindMobileCallback(BankCardBindModel model) {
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
