package com.dordavia.prefs;

import android.os.Bundle;

import com.umeng.socialize.controller.listener.SocializeListeners;
import com.dordavia.request.ApiRequestTag;
import com.dordavia.request.HttpMethod;

import java.util.Map;

/**
 * After a successful user-info fetch, sends the profile and tokens to the server through the
 * window's request.
 */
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
        // Only status 200 with non-null info is used.
        if (status == 200 && info != null) {
            // The request is created once and reused, so later callbacks add parameters to the
            // same object.
            if (dialog.infoRequest == null) {
                dialog.infoRequest = new ApiRequestTag();
                dialog.infoRequest.setMethod(HttpMethod.POST);
                dialog.infoRequest.setListener(dialog);
            }
            dialog.infoRequest.addParam("session_key", AppPreferences.getInstance().getUToken());
            dialog.infoRequest.addParam("openid", info.get("openid").toString());
            // The tokens come from the authorization bundle, not from the user-info map.
            dialog.infoRequest.addParam("access_token", tokenBundle.getString("access_token"));
            dialog.infoRequest.addParam("refresh_token", tokenBundle.getString("refresh_token"));
            dialog.infoRequest.addParam("nickname", info.get("nickname").toString());
            dialog.infoRequest.addParam("headimgurl", info.get("headimgurl").toString());
            dialog.infoRequest.addParam("sex", info.get("sex").toString());
            dialog.infoRequest.addParam("province", info.get("province").toString());
            dialog.infoRequest.addParam("city", info.get("city").toString());
            dialog.infoRequest.addParam("country", info.get("country").toString());
            dialog.infoRequest.addParam("activity_id", dialog.shareKey);
            dialog.infoRequest.execute();
        } else {
            ToastUtil.makeText(dialog.activity, "获取微信信息失败");
        }
    }

}
