/*
 * Handles each poll reply. A failed request, missing body or missing data stops polling without an
 * event; an error code stops it and posts BindErrorEvent with that code and message. Status 1
 * stops polling with BindErrorEvent(0).
 */
package com.dordavia.form.bank;

import com.dordavia.net.ApiCallback;
import com.dordavia.rx.RxBus;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class PollStatusCallback extends ApiCallback<JSONObject> {

    final BankBindViewModel owner;

    PollStatusCallback(BankBindViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        JSONObject root = response.body();
        if (!response.isSuccess() || root == null) {
            owner.stopPolling();
            return;
        }

        int errorNo = root.optInt("error_no");
        if (errorNo != 0) {
            owner.stopPolling();
            owner.text = root.optString("error_message");
            RxBus.getInstance().post(owner.new BindErrorEvent(errorNo));
            return;
        }

        root = root.optJSONObject("data");
        if (root == null) {
            owner.stopPolling();
            return;
        }

        owner.pollStatus = root.optInt("status");
        if (owner.pollStatus == 1) {
            owner.stopPolling();
            RxBus.getInstance().post(owner.new BindErrorEvent(errorNo));
        } else {
            // Any status other than 1 uses up one retry. For example, with retry_time 3 the first
            // two replies leave 2 and 1, and the third leaves 0, which stops polling and posts
            // BindErrorEvent(0).
            owner.retryCountdown--;
            if (owner.retryCountdown <= 0) {
                owner.stopPolling();
                RxBus.getInstance().post(owner.new BindErrorEvent(errorNo));
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // A network failure also ends polling, without posting any event.
        super.onFailure(t);
        owner.stopPolling();
    }
}
