/*
 * Reads the image URL from the data field of a successful response into PhotoUploadModel.imageUrl
 * and posts ImageLoadedEvent. On a nonzero error_no it stores and toasts the server message and
 * posts no event, so a subscriber waiting for the image receives nothing.
 */
package com.dordavia.bankcard;

import com.dordavia.net.ApiCallback;
import com.dordavia.rx.RxBus;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class PhotoUrlCallback extends ApiCallback<JSONObject> {

    final PhotoUploadModel owner;

    PhotoUrlCallback(PhotoUploadModel model) {
        owner = model;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (!response.isSuccess()) {
            return;
        }

        JSONObject jObj = response.body();
        if (jObj == null) {
            return;
        }

        int errNo = jObj.optInt("error_no");
        if (errNo != 0) {
            owner.text = jObj.optString("error_message");
            owner.postToast(owner.text);
            return;
        }

        owner.imageUrl = jObj.optString("data");
        RxBus.getInstance().post(owner.new ImageLoadedEvent());
    }
}
