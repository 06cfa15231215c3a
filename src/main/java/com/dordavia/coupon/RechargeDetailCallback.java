package com.dordavia.coupon;

import com.dordavia.net.ApiCallback;
import com.dordavia.rx.RxBus;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * Answer of user/getRechargeDetail for the amount to pay, passed on as RechargeCodeEvent.
 */
class RechargeDetailCallback extends ApiCallback<JSONObject> {
    final PurchaseViewModel viewModel;

    RechargeDetailCallback(PurchaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        JSONObject json = response.body();
        // A response without a body posts no event, so subscribers hear nothing of it.
        if (json != null) {
            int errNo = json.optInt("error_no");
            // The message is set only on error, yet the event is posted on success too, then
            // carrying 0.
            if (errNo != 0) {
                viewModel.message = json.optString("error_message");
            }
            RxBus.getInstance().post(viewModel.new RechargeCodeEvent(errNo));
        }
    }
}
