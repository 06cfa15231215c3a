/*
 * Reply handler for checkDuplicateIdCard. It acts only on error_no 104304003, putting the server
 * message into text and posting a RealNameDuplicateEvent on RxBus. Other codes, null bodies and
 * non-success replies post nothing.
 */
package com.dordavia.tradeverify;

import org.json.JSONObject;

import com.dordavia.net.ApiCallback;
import com.dordavia.rx.RxBus;

import retrofit.Response;
import retrofit.Retrofit;

class IdCardCheckCallback extends ApiCallback<JSONObject> {
    final RealNameViewModel viewModel;

    IdCardCheckCallback(RealNameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit1) {
        super.onResponse(response, retrofit1);
        if (!response.isSuccess()) {
            return;
        }

        final JSONObject object = response.body();
        if (object != null && object.optInt("error_no") == 104304003) {
            viewModel.text = object.optString("error_message");
            RxBus.getInstance().post(viewModel.new RealNameDuplicateEvent());
        }
    }
}
