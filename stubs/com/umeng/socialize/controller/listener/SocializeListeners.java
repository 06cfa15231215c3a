// Stands in for Umeng social's listener interfaces
// (com.umeng.socialize.controller.listener.SocializeListeners). Member names stay as the callers
// (the app and the SDK's own WeChat code in the tree) name them.
package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;

public class SocializeListeners {

    // Authorization with a share platform.
    public interface UMAuthListener {
        // Authorization starts.
        void b(SHARE_MEDIA media);

        // Authorization failed.
        void a(SocializeException error, SHARE_MEDIA media);

        // Authorization done; the bundle holds the platform's answer ("uid", tokens).
        void a(Bundle values, SHARE_MEDIA media);

        // The user cancelled.
        void a(SHARE_MEDIA media);
    }

    // Fetch of the authorized user's profile.
    public interface UMDataListener {
        // The fetch starts.
        void b();

        // The fetch ended with an HTTP-like status (200 = ok) and the profile, or null.
        void a(int status, Map<String, Object> info);
    }

    // Posting a share.
    public interface SnsPostListener {
        // The post starts.
        void a();

        // The post ended with a status code (200 = shared).
        void a(SHARE_MEDIA platform, int eCode, SocializeEntity entity);
    }
}
