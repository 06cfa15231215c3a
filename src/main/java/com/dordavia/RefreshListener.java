package com.dordavia;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Pull to refresh of the notice list: reloads the notices.
 */
class RefreshListener implements PtrHandler {
    final ZRBNewNoticeActivity activity;

    RefreshListener(ZRBNewNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Uses the passed content view, unlike the page refresh, which checks its web view.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The notices reload decides when the refresh ends.
        activity.refreshNotices();
    }
}
