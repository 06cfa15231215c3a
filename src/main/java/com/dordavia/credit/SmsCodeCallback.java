/*
 * Handles the redeem reply sent by PaymentViewModel.requestPayment for a non-balance source. A
 * nonzero error_no stores error_message and posts PaymentErrorEvent. On success, the data value
 * goes into countdownSeconds, countdownTotal is set to 5 and the interval timer starts. A null
 * body does nothing.
 */
package com.dordavia.credit;

import org.json.JSONObject;

import com.dordavia.net.ApiCallback;
import com.dordavia.rx.RxBus;

import retrofit.Response;
import retrofit.Retrofit;

class SmsCodeCallback extends ApiCallback<JSONObject> {
    final PaymentViewModel owner;

    SmsCodeCallback(PaymentViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        JSONObject responseObject = response.body();
        if (responseObject != null) {
            int errNo = responseObject.optInt("error_no");
            // The error text is stored in errorMessage before the event, so listeners can read it.
            if (errNo != 0) {
                owner.errorMessage = responseObject.optString("error_message");
                RxBus.getInstance().post(owner.new PaymentErrorEvent(errNo));
            } else {
                owner.countdownSeconds = responseObject.optInt("data");
                owner.countdownTotal = 5;
                owner.startCountdown();
            }
        }
    }
}
