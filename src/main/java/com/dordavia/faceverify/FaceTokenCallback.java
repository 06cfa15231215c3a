/*
 * Reads the reply to a face-token submission and posts its error number on the RxBus as a
 * FaceVerifyResultEvent, storing the server message on the view model first when the number is
 * non-zero.
 */
package com.dordavia.faceverify;

import com.dordavia.net.ApiCallback;
import com.dordavia.rx.RxBus;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class FaceTokenCallback extends ApiCallback<JSONObject> {

    final FaceVerifyViewModel viewModel;

    FaceTokenCallback(FaceVerifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess()) {
            JSONObject result = response.body();
            int errorNo = 0;
            // A failed status or a null body posts no event, so listeners then receive nothing.
            if (result != null) {
                errorNo = result.optInt("error_no");
                if (errorNo != 0) {
                    viewModel.text = result.optString("error_message");
                }
                RxBus.getInstance().post(viewModel.new FaceVerifyResultEvent(errorNo));
            }
        }
    }
}
