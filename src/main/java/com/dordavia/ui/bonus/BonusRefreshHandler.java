/*
 * Connects the pull-to-refresh layout to the activity. A pull reloads the current tab from page
 * one, and a pull can start only when the library's default check finds the content can be pulled
 * down.
 */
package com.dordavia.ui.bonus;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class BonusRefreshHandler implements PtrHandler {

    final BonusActivity activity;

    BonusRefreshHandler(BonusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.resetAndReload();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
