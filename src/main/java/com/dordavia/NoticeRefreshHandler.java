package com.dordavia;

import android.os.Handler;
import android.os.Message;

/**
 * Runs a notice screen's delayed reload (message 0x110).
 */
class NoticeRefreshHandler extends Handler {
    final ZRBNoticeActivity noticeActivity;
    /**
     * Exactly one of the two fields is set, fixed by the constructor used.
     */
    final ZRBNewNoticeActivity newNoticeActivity;

    NoticeRefreshHandler(ZRBNoticeActivity activity) {
        this.noticeActivity = activity;
        this.newNoticeActivity = null;
    }

    NoticeRefreshHandler(ZRBNewNoticeActivity activity) {
        this.noticeActivity = null;
        this.newNoticeActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other message codes are ignored. When noticeActivity is null the other field is the set
        // one, so the else branch never sees null.
        if (msg.what == 0x110) {
            if (noticeActivity != null) {
                noticeActivity.checkNetworkAndLoad();
            } else {
                newNoticeActivity.refreshNotices();
            }
        }
    }
}
