/*
 * Pull-to-refresh handler for the product fragment. A pull is allowed only when the content can be
 * pulled down, and starting one calls loadData directly without setting suppressLoading.
 */
package com.dordavia.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class ProductFeedbackListener implements PtrHandler {

    final ProductFragment fragment;

    ProductFeedbackListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.loadData();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                               View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

}
