/*
 * Turns the reply to a face-image upload into a FaceUploadResultEvent on the RxBus, so every path
 * posts exactly one event. A failed status, a transport failure or an exception while reading the
 * body posts -1. Otherwise the server's error_no is posted, after the error message or the face
 * verify token has been stored on the view model.
 */
package com.dordavia.faceverify;

import com.dordavia.rx.RxBus;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class FaceUploadCallback implements Callback<JSONObject> {

    final FaceUploadViewModel viewModel;

    FaceUploadCallback(FaceUploadViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        if (!response.isSuccess()) {
            RxBus.getInstance().post(viewModel.new FaceUploadResultEvent(-1));
            return;
        }

        try {
            JSONObject result = response.body();
            // optInt gives 0 when error_no is absent, so the token branch runs.
            int errorNo = result.optInt("error_no");
            if (errorNo != 0) {
                viewModel.text = result.optString("error_message");
            } else {
                JSONObject data = result.optJSONObject("data");
                if (data != null) {
                    // The token is stored only when data is present; otherwise faceVerifyToken
                    // keeps its previous value.
                    viewModel.faceVerifyToken = data.optString("face_verify_token");
                }
            }

            RxBus.getInstance().post(viewModel.new FaceUploadResultEvent(errorNo));
        } catch (Exception e) {
            RxBus.getInstance().post(viewModel.new FaceUploadResultEvent(-1));
        }
    }

    @Override
    public void onFailure(Throwable t) {
        RxBus.getInstance().post(viewModel.new FaceUploadResultEvent(-1));
    }
}
