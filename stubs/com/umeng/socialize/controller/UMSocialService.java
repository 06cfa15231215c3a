// Stands in for Umeng social's share service (com.umeng.socialize.controller.UMSocialService), which
// is not served. It answers as the share target does on a device where WeChat is not installed:
// every authorization, profile fetch and share fails, and the listeners hear so at once.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.BaseShareContent;

public class UMSocialService {
    // Status given when the platform's app is missing (200 would mean success).
    public static final int NOT_INSTALLED = 40000;

    private final SocializeEntity entity = new SocializeEntity();
    private BaseShareContent shareMedia;

    public void setShareMedia(BaseShareContent content) {
        shareMedia = content;
    }

    /**
     * Nothing given to setShareMedia is ever sent here, unlike Umeng, whose postShare shares that
     * content.
     */
    public void postShare(Context context, SHARE_MEDIA media, SocializeListeners.SnsPostListener listener) {
        listener.a();
        listener.a(media, NOT_INSTALLED, entity);
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA media, SocializeListeners.UMAuthListener listener) {
        listener.b(media);
        listener.a(new SocializeException(media + " is not installed"), media);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, SocializeListeners.UMDataListener listener) {
        listener.b();
        listener.a(NOT_INSTALLED, null);
    }
}
