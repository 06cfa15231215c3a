/*
 * Handles the payment submit response. Errors and a missing data object are reported as a
 * PaymentResultEvent. A status of 0 stores the serial id and retry count and starts status
 * polling, and any other status reports the result at once.
 */
package com.dordavia.purchase;

import org.json.JSONObject;

import com.dordavia.rx.RxBus;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class PaymentSubmitCallback implements Callback<JSONObject> {

    final PaymentViewModel payment;

    PaymentSubmitCallback(final PaymentViewModel payment) {
        this.payment = payment;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        if (!response.isSuccess()) {
            // Integer.MIN_VALUE marks an unsuccessful HTTP response, so subscribers can tell it
            // apart from a server error_no.
            RxBus.getInstance().post(payment.new PaymentResultEvent(Integer.MIN_VALUE));
        } else {
            JSONObject body = response.body();
            int errNo = body.optInt("error_no");
            if (errNo != 0) {
                payment.text = body.optString("error_message");
                RxBus.getInstance().post(payment.new PaymentResultEvent(errNo));
            } else {
                JSONObject data = body.optJSONObject("data");
                if (data == null) {
                    RxBus.getInstance().post(payment.new PaymentResultEvent(errNo));
                } else {
                    // serialId and retryTime must be stored before startPolling, because each poll
                    // query sends serialId and PaymentStatusCallback counts retryTime down.
                    payment.status = data.optInt("status");
                    payment.serialId = data.optInt("serial_id");
                    payment.retryTime = data.optInt("retry_time");
                    if (payment.status == 0) {
                        // perform polling when working
                        payment.startPolling();
                    } else {
                        if (payment.status == 1
                                && payment.payType.get() != 20001) {
                        }
                        RxBus.getInstance().post(payment.new PaymentResultEvent(errNo));
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        payment.postHideLoading();
    }
}
