/*
 * Handles the product purchase request made by requestRecharge. Error cases post a
 * RechargePollEvent carrying the error number. A success with data stores the serial id and retry
 * count, then starts status polling.
 */
package com.dordavia.purchase;

import org.json.JSONObject;

import com.dordavia.net.ApiCallback;
import com.dordavia.rx.RxBus;

import retrofit.Response;
import retrofit.Retrofit;

class RechargeCreateCallback extends ApiCallback<JSONObject> {

    final RechargePollViewModel recharge;

    RechargeCreateCallback(RechargePollViewModel rechargeViewModel) {
        super();
        this.recharge = rechargeViewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        JSONObject body = response.body();
        if (body == null) {
            // Integer.MIN_VALUE marks a missing body, so subscribers can tell it apart from any
            // server error_no.
            RxBus.getInstance().post(recharge.new RechargePollEvent(Integer.MIN_VALUE));
        } else {
            int errNo = body.optInt("error_no");
            if (errNo != 0) {
                recharge.text = body.optString("error_message");
                RxBus.getInstance().post(recharge.new RechargePollEvent(errNo));
            } else {
                // fetch up recharge serial id from server
                JSONObject data = body.optJSONObject("data");
                if (data == null) {
                    // A success without data posts errNo 0 and does not start polling.
                    RxBus.getInstance().post(recharge.new RechargePollEvent(errNo));
                } else {
                    recharge.serialId = data.optInt("serial_id");
                    // These must be set before startPolling, because queryRecharge sends serialId
                    // and RechargeStatusCallback counts retryTime down.
                    recharge.retryTime = data.optInt("retry_time");

                    // start polling recharge status
                    recharge.startPolling();
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // Failures are handled only by ApiCallback; no RechargePollEvent is posted.
        super.onFailure(t);
    }
}
