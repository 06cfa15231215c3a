package com.dordavia;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Pull to refresh of a WebViewBaseActivity: pulls only when the page is scrolled to its top and
 * reloads the page.
 */
class PtrRefreshHandler implements PtrHandler {
    final WebViewBaseActivity activity;

    PtrRefreshHandler(WebViewBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Checks the web view rather than the passed content, so a pull starts only when the page
        // is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.webView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The refresh is ended by the page clients, not here.
        activity.refreshNetworkView();
        activity.webView.reload();
    }
}
