/*
 * Pull-to-refresh handler for the income fragment. A pull is allowed only when the default check
 * finds the content can be pulled down, and starting one reloads the data.
 */
package com.dordavia.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class IncomeFeedbackListener implements PtrHandler {

    final ZRBIncomeFragment fragment;

    IncomeFeedbackListener(ZRBIncomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Set before loadData, which passes suppressLoading on to the presenter's refresh.
        fragment.suppressLoading = true;
        fragment.loadData();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                               View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

}
