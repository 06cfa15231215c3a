/*
 * Turns the photo-upload response into UploadStatusEvent posts on RxBus. It posts STATUS_SUCCESS
 * when the body's error_no is 0. It posts STATUS_FAILED for an unsuccessful HTTP response, a
 * nonzero error_no, an exception while reading the body, or a transport failure in onFailure. The
 * success and error_no paths also post a toast.
 */
package com.dordavia.bankcard;

import com.dordavia.rx.RxBus;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class PhotoUploadCallback implements Callback<JSONObject> {

    final PhotoUploadModel owner;

    PhotoUploadCallback(PhotoUploadModel model) {
        owner = model;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        if (!response.isSuccess()) {
            RxBus.getInstance().post(owner.new UploadStatusEvent(PhotoUploadModel
                    .STATUS_FAILED));
            return;
        }

        try {
            JSONObject jsonObject = response.body();
            // A null body throws here inside the try, and the catch reports it as STATUS_FAILED.
            if (jsonObject.optInt("error_no") != 0) {
                owner.postToast("图片上传失败：" + jsonObject.optString("error_message"));
                RxBus.getInstance().post(owner.new UploadStatusEvent(PhotoUploadModel
                        .STATUS_FAILED));
                return;
            }

            owner.postToast("图片上传成功");
            RxBus.getInstance().post(owner.new UploadStatusEvent(PhotoUploadModel
                    .STATUS_SUCCESS));
        } catch (Exception e) {
            RxBus.getInstance().post(owner.new UploadStatusEvent(PhotoUploadModel
                    .STATUS_FAILED));
        }
    }

    @Override
    public void onFailure(Throwable t) {
        RxBus.getInstance().post(owner.new UploadStatusEvent(PhotoUploadModel.STATUS_FAILED));
    }
}
