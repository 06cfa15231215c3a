/*
 * Turns the pre-repayment verify reply into one bus event on the RepayViewModel reached through
 * the click action; a failed HTTP response or an empty body posts nothing.
 */
package com.dordavia.credit;

import com.dordavia.net.ApiCallback;
import com.dordavia.rx.RxBus;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class PayResultCallback extends ApiCallback<JSONObject> {
    final PayClickAction owner;

    PayResultCallback(PayClickAction owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess()) {
            JSONObject object = response.body();
            if (object != null) {
                // Only the code 104304003 maps to RepayErrorEvent; every other code, zero or not,
                // posts AddCardEvent.
                if (object.optInt("error_no") == 104304003) {
                    RxBus.getInstance().post(owner.owner.new RepayErrorEvent());
                } else {
                    RxBus.getInstance().post(owner.owner.new AddCardEvent());
                }
            }
        }
    }
}
