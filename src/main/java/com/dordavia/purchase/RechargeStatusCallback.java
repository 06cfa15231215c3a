package com.dordavia.purchase;

import org.json.JSONObject;

import com.dordavia.rx.RxBus;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Callback handle for recharge status request
 */
class RechargeStatusCallback implements Callback<JSONObject> {

    /**
     * Handles each status reply; out-of-order replies are deduplicated through claimFirstPoll.
     */
    final RechargePollViewModel recharge;

    RechargeStatusCallback(RechargePollViewModel rechargeViewModel) {
        this.recharge = rechargeViewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        if (!response.isSuccess()) {
            // only handle the error at the first claimed result
            if (recharge.claimFirstPoll()) {
                recharge.resetPolling();
                recharge.postHideLoading();
                recharge.stopPolling();
            }
        } else {
            JSONObject body = response.body();
            // body is not null-checked; a successful empty reply would throw.
            int errNo = body.optInt("error_no");
            if (errNo != 0) {
                // failed to query recharge status
                // only fire error event at first request
                if (recharge.claimFirstPoll()) {
                    recharge.resetPolling();
                    recharge.postHideLoading();
                    recharge.stopPolling();
                    recharge.text = body.optString("error_message");
                    RxBus.getInstance().post(recharge.new RechargePollEvent(errNo));
                }
            } else {
                JSONObject data = body.optJSONObject("data");
                if (data == null) {
                    // Clears the latch directly, so a later result may post a second event.
                    recharge.pollMarker = -1;
                    recharge.resetPolling();
                    recharge.postHideLoading();
                    recharge.stopPolling();

                    RxBus.getInstance().post(recharge.new RechargePollEvent(errNo));
                } else {
                    recharge.status = data.optInt("status");
                    if (recharge.status == 1) {
                        // recharge succeed
                        // only fire success event at the first request that gives the status
                        if (recharge.claimFirstPoll()) {
                            recharge.postHideLoading();
                            recharge.stopPolling();
                            RxBus.getInstance().post(recharge.new RechargePollEvent(errNo));
                        }
                    } else {
                        // regression of retry time
                        recharge.retryTime--;
                        // recharge time out, stop polling
                        if (recharge.retryTime <= 0) {
                            // only fire time out event at the first claimed result
                            if (recharge.claimFirstPoll()) {
                                recharge.resetPolling();
                                recharge.stopPolling();
                                recharge.postHideLoading();
                                // errNo is 0, so a timeout is posted with the same code as
                                // success.
                                RxBus.getInstance().post(recharge.new RechargePollEvent(errNo));
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // stop polling if network connection interrupted
        recharge.pollMarker = -1;
        recharge.resetPolling();
        recharge.postHideLoading();
        recharge.stopPolling();
    }
}
