/*
 * Turns a user-info result from a share login into a POST that sends the tokens and profile fields
 * through the SharePopupWindow's request. The request is created once and kept on the window, with
 * the window registered as its listener, so later results reuse it and overwrite its parameters.
 */
package com.dordavia.prefs;

import android.os.Bundle;

import com.umeng.socialize.controller.listener.SocializeListeners;
import com.dordavia.request.ApiRequestTag;
import com.dordavia.request.HttpMethod;

import java.util.Map;

class ShareUserInfoListener implements SocializeListeners.UMDataListener {
    final SharePopupWindow dialog;
    final Bundle tokenBundle;

    ShareUserInfoListener(SharePopupWindow dialog, Bundle bundle) {
        this.dialog = dialog;
        tokenBundle = bundle;
    }

    @Override
    public void b() {

    }

    @Override
    public void a(int status, Map<String, Object> info) {
        // Only status 200 with a non-null map sends the request. Every key read below must be
        // present, because a missing one makes toString throw.
        if (status == 200 && info != null) {
            if (dialog.infoRequest == null) {
                dialog.infoRequest = new ApiRequestTag();
                dialog.infoRequest.setMethod(HttpMethod.POST);
                dialog.infoRequest.addListener(dialog);
            }
            // session_key is read from the stored user token when this runs. The access and
            // refresh tokens come from the bundle given at construction.
            dialog.infoRequest.putParam("session_key", AppPreferences.getInstance().getUToken());
            dialog.infoRequest.putParam("openid", info.get("openid").toString());
            dialog.infoRequest.putParam("access_token", tokenBundle.getString("access_token"));
            dialog.infoRequest.putParam("refresh_token", tokenBundle.getString("refresh_token"));
            dialog.infoRequest.putParam("nickname", info.get("nickname").toString());
            dialog.infoRequest.putParam("headimgurl", info.get("headimgurl").toString());
            dialog.infoRequest.putParam("sex", info.get("sex").toString());
            dialog.infoRequest.putParam("province", info.get("province").toString());
            dialog.infoRequest.putParam("city", info.get("city").toString());
            dialog.infoRequest.putParam("country", info.get("country").toString());
            // The window's shareKey is sent as activity_id.
            dialog.infoRequest.putParam("activity_id", dialog.shareKey);
            dialog.infoRequest.send();
        } else {
            ToastUtil.makeToast(dialog.activity, "获取微信信息失败");
        }
    }

}
