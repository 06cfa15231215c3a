/*
 * Handles the reply to the bind request. A nonzero error code stores the message and posts
 * BindErrorEvent with that code. A zero code copies serial_id, status and retry_time into the view
 * model, then either starts polling or posts BindErrorEvent(0).
 */
package com.dordavia.form.bank;

import com.dordavia.net.ApiCallback;
import com.dordavia.rx.RxBus;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class BindCallback extends ApiCallback<JSONObject> {
    final BankBindViewModel owner;


    BindCallback(BankBindViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        // HTTP failures are left to the base class alone, and no event is posted.
        if (!response.isSuccess()) {
            super.onResponse(response, retrofit);
            return;
        }

        JSONObject root = response.body();
        // optInt returns 0 when error_no is absent, so a missing code counts as success.
        int errorNo = root.optInt("error_no");
        if (errorNo != 0) {
            owner.text = root.optString("error_message");
            super.onResponse(response, retrofit);
            RxBus.getInstance().post(owner.new BindErrorEvent(errorNo));
            return;
        }

        root = root.optJSONObject("data");
        // A success reply without data ends here, with no event and no polling.
        if (root == null) {
            return;
        }
        owner.serialId = root.optInt("serial_id");
        owner.status = root.optInt("status");
        owner.retryCountdown = root.optInt("retry_time");

        // status 0: binding still in progress, poll for the result
        if (owner.status == 0) {
            owner.startPolling();
        } else {
            // Any nonzero status ends at once; errorNo is 0 on this path, so the event carries
            // code 0.
            super.onResponse(response, retrofit);
            RxBus.getInstance().post(owner.new BindErrorEvent(errorNo));
        }
    }
}
