/*
 * Parses the raw JSON reply to MyCreditViewModel.loadBindStatus. A nonzero error_no is shown as a
 * toast with error_message. Otherwise, when a data object is present, is_bind_card is copied into
 * isBindCard and BindStatusLoadedEvent is posted.
 */
package com.dordavia.credit;

import org.json.JSONObject;

import com.dordavia.net.ApiCallback;
import com.dordavia.rx.RxBus;

import retrofit.Response;
import retrofit.Retrofit;

class BindStatusCallback extends ApiCallback<JSONObject> {
    final MyCreditViewModel owner;

    BindStatusCallback(MyCreditViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess()) {
            JSONObject responseObject = response.body();
            if (responseObject != null) {
                // optInt returns 0 for a missing key, so a reply without error_no counts as
                // success, and a missing is_bind_card is stored as 0.
                int errno = responseObject.optInt("error_no");
                if (errno != 0) {
                    owner.postToast(responseObject.optString("error_message"));
                } else {
                    JSONObject data = responseObject.optJSONObject("data");
                    if (data != null) {
                        owner.isBindCard = data.optInt("is_bind_card");
                        RxBus.getInstance().post(owner.new BindStatusLoadedEvent());
                    }
                }
            }
        }
    }

}
