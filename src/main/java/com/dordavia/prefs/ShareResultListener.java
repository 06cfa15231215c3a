/*
 * Takes a share result code and posts it to ZRBV5App.mainHandler as a ShareResultToast, so the
 * toast and the window dismissal run on that handler's thread rather than the callback's.
 */
package com.dordavia.prefs;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.dordavia.ZRBV5App;

class ShareResultListener implements SocializeListeners.SnsPostListener {
    final SharePopupWindow dialog;

    ShareResultListener(SharePopupWindow dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(SHARE_MEDIA platform, final int eCode, SocializeEntity entity) {
        ZRBV5App.mainHandler.post(new ShareResultToast(this, eCode));
    }

}
