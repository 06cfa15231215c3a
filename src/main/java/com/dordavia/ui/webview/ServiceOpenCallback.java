/*
 * Retrofit callback that checks the server's error_no. A non-zero value shows error_message as a
 * toast. Zero starts a NoticeChecker fetch for the activity.
 */
package com.dordavia.ui.webview;

import com.dordavia.net.ApiCallback;
import com.dordavia.service.NoticeChecker;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class ServiceOpenCallback extends ApiCallback<JSONObject> {
    final CommonWebViewActivity activity;

    ServiceOpenCallback(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess()) {
            JSONObject root = response.body();
            if (root != null) {
                // optInt returns 0 when error_no is absent or not numeric, so such a body takes
                // the success branch. Unsuccessful HTTP responses and null bodies do nothing here.
                int errorNo = root.optInt("error_no");
                if (errorNo != 0) {// 失败
                    activity.showToast(root.optString("error_message"));
                } else {
                    NoticeChecker checker = new NoticeChecker(activity);
                    checker.fetchNotices();
                }
            }
        }
    }
}
