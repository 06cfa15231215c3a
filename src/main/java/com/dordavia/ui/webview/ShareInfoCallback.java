/*
 * Retrofit callback that reads share fields from the server response and writes them onto the
 * activity.
 */
package com.dordavia.ui.webview;

import com.dordavia.net.ApiCallback;
import com.dordavia.prefs.SharePopupWindow;
import com.dordavia.prefs.StringUtils;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * Stores the share fields from the server on the activity. The share button is shown and the share
 * dialog built only when share_title is non-empty.
 */
class ShareInfoCallback extends ApiCallback<JSONObject> {
    final CommonWebViewActivity activity;

    ShareInfoCallback(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess()) {
            JSONObject root = response.body();
            if (root != null) {
                int errorNo = root.optInt("error_no");
                // A missing or non-numeric error_no reads as 0 through optInt and is treated as
                // success. A non-zero value only shows error_message, and the share fields keep
                // their earlier values.
                if (errorNo != 0) {// 失败
                    activity.showToast(root.optString("error_message"));
                } else {
                    JSONObject data = root.optJSONObject("data");
                    if (data != null) {
                        // optString returns an empty string for missing keys, so each share field
                        // becomes "" rather than null when the server omits it.
                        activity.shareTitle = data.optString("share_title");
                        activity.shareContent = data.optString("share_content");
                        activity.shareUrl = data.optString("share_url");
                        activity.shareIconUrl = data.optString("share_icon");
                        if (activity.shareTitle != null && !StringUtils.isEmpty(activity.shareTitle)) {
                            activity.showShareButton();
                            // The dialog gets the activity's handler along with the four share
                            // fields. It is rebuilt on every successful response with a title,
                            // replacing any earlier shareDialog.
                            activity.shareDialog = new SharePopupWindow(activity, activity.shareTitle,
                                    activity.shareContent, activity.shareUrl, activity.shareIconUrl,
                                    activity.handler);
                        }
                    }
                }
            }
        }
    }
}
