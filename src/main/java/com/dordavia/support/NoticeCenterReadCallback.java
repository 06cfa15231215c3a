/*
 * Handles the server's reply to marking notice-center items as read. On a successful response with
 * a JSON body, a nonzero error_no is shown as a toast of error_message, and zero posts
 * NoticeCenterReadEvent. A non-success response or an empty body posts nothing here.
 */
package com.dordavia.support;

import org.json.JSONObject;

import com.dordavia.net.ApiCallback;
import com.dordavia.rx.RxBus;

import retrofit.Response;
import retrofit.Retrofit;

class NoticeCenterReadCallback extends ApiCallback<JSONObject> {
    final NoticeCenterViewModel viewModel;

    NoticeCenterReadCallback(NoticeCenterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess()) {
            JSONObject result = response.body();
            if (result != null) {
                int errNo = result.optInt("error_no");
                if (errNo != 0) {
                    viewModel.postToast(result.optString("error_message"));
                } else {
                    RxBus.getInstance().post(viewModel.new NoticeCenterReadEvent());
                }
            }
        }
    }
}
