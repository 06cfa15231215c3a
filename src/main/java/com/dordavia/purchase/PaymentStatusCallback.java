/*
 * Handles each payment status poll response. Loading is hidden and the 3-second poll stopped on an
 * unsuccessful response, a nonzero error_no, missing data, a status of 1, or exhausted retries. A
 * PaymentResultEvent is posted in the error, success and exhaustion cases. Any other status only
 * counts down retryTime, so the next tick queries again.
 */
package com.dordavia.purchase;

import org.json.JSONObject;

import com.dordavia.rx.RxBus;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class PaymentStatusCallback implements Callback<JSONObject> {

    final PaymentViewModel payment;

    PaymentStatusCallback(final PaymentViewModel payment) {
        this.payment = payment;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {

        // An unsuccessful HTTP response stops polling without posting any result event.
        if (!response.isSuccess()) {
            payment.postHideLoading();
            payment.stopPolling();
        } else {
            JSONObject body = response.body();
            int errNo = body.optInt("error_no");
            if (errNo != 0) {    // recharge failed
                // hide loading, stop polling
                payment.postHideLoading();
                payment.text = body.optString("error_message");
                payment.stopPolling();
                RxBus.getInstance().post(payment.new PaymentResultEvent(errNo));
            } else {
                JSONObject data = body.optJSONObject("data");
                if (data == null) {
                    payment.postHideLoading();
                    payment.stopPolling();
                } else {
                    payment.queryStatus = data.optInt("status");
                    if (payment.queryStatus == 1) {
                        // With payType 20001, the loading indicator is left showing after a status
                        // of 1.
                        if (payment.payType.get() != 20001) {
                            // hide loading
                            payment.postHideLoading();
                        }
                        payment.stopPolling();
                        RxBus.getInstance().post(payment.new PaymentResultEvent(errNo));
                    } else {
                        // retryTime comes from the submit response: with retry_time 3, the third
                        // status other than 1 brings it to 0 and ends polling; with 0 or a missing
                        // value, the first one does.
                        payment.retryTime--;
                        if (payment.retryTime <= 0) {
                            // retries exhausted: hide loading and stop polling
                            payment.postHideLoading();
                            payment.stopPolling();
                            RxBus.getInstance().post(payment.new PaymentResultEvent(errNo));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        payment.postHideLoading();
        payment.stopPolling();
    }
}
