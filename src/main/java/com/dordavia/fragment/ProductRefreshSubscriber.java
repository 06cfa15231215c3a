/*
 * On each home error event, ends the product pull-to-refresh first, so the header is released
 * whatever follows, and then calls the fragment's ensureNetwork.
 */
package com.dordavia.fragment;

import com.dordavia.product.home.HomeViewModel;

import rx.functions.Action1;

class ProductRefreshSubscriber implements Action1 {

    final ProductFragment fragment;

    ProductRefreshSubscriber(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        onRefreshed((HomeViewModel.ErrorEvent) o);
    }

    public void onRefreshed(HomeViewModel.ErrorEvent event) {
        fragment.refreshLayout.refreshComplete();
        fragment.ensureNetwork();
    }
}
