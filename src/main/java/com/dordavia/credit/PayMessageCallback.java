/*
 * Reads a payment message reply for a PaymentViewModel and posts a PaymentErrorEvent carrying
 * error_no, so listeners get 0 on success and the server's code otherwise.
 */
package com.dordavia.credit;

import com.dordavia.net.ApiCallback;
import com.dordavia.rx.RxBus;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class PayMessageCallback extends ApiCallback<JSONObject> {
    final PaymentViewModel owner;

    PayMessageCallback(PaymentViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess()) {
            JSONObject object = response.body();
            if (object != null) {
                int errorNo = object.optInt("error_no");
                // A nonzero code stores error_message; a zero code stores data.message as
                // extraMessage, but a reply without data returns before any event is posted.
                if (errorNo != 0) {
                    owner.errorMessage = object.optString("error_message");
                } else {
                    JSONObject data = object.optJSONObject("data");
                    if (data == null) return;
                    owner.extraMessage = data.optString("message");
                }
                RxBus.getInstance().post(owner.new PaymentErrorEvent(errorNo));
            }
        }
    }
}
