/*
 * Handles the reply to a cancel request: a success reply with a true data flag is announced on the
 * bus as AppointSuccessEvent, and a server error is shown as a toast.
 */
package com.dordavia.appoint;

import com.dordavia.rx.RxBus;
import com.dordavia.net.ApiCallback;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class AppointCallback extends ApiCallback<JSONObject> {
    final AppointViewModel page;

    AppointCallback(AppointViewModel page) {
        this.page = page;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess() && response.body() != null) {
            JSONObject json = response.body();
            // optInt yields 0 when error_no is absent, so a body without it counts as success.
            if (json.optInt("error_no") == 0) {
                // A false or missing data flag ends here with no event and no toast.
                if (json.optBoolean("data")) {
                    RxBus.getInstance().post(page.new AppointSuccessEvent());
                }
            } else {
                page.postToast(json.optString("error_message"));
            }
        }
    }
}
