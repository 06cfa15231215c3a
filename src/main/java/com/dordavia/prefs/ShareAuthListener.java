/*
 * Continues a share once authorization returns. A bundle with a non-empty "uid" goes on to
 * SharePopupWindow.doShareWithBundle; otherwise a failure toast is shown on the window's activity.
 * The other callbacks have empty bodies.
 */
package com.dordavia.prefs;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

class ShareAuthListener implements SocializeListeners.UMAuthListener {
    final SharePopupWindow dialog;

    ShareAuthListener(SharePopupWindow dialog) {
        this.dialog = dialog;
    }

    @Override
    public void b(SHARE_MEDIA media) {

    }

    @Override
    public void a(SocializeException error, SHARE_MEDIA media) {

    }

    @Override
    public void a(Bundle bundle, SHARE_MEDIA media) {
        // The bundle must be non-null, or getString throws before the check.
        String openId = bundle.getString("uid");
        if (!TextUtils.isEmpty(openId)) {
            dialog.doShareWithBundle(media, bundle);
        } else {
            Toast toast = ToastUtil.makeToast(dialog.activity, "授权失败...");
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
        }
    }

    @Override
    public void a(SHARE_MEDIA media) {

    }

}
