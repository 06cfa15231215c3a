package com.dordavia.fragment;

import com.dordavia.product.home.HomeViewModel;

import rx.d.c_2;

/**
 * On an ErrorEvent it stops the refresh spinner and re-checks the network, which may warn the
 * user.
 */
class ProductRefreshSubscriber implements c_2 {

    final ProductFragment fragment;

    ProductRefreshSubscriber(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        onRefreshed((HomeViewModel.ErrorEvent) o);
    }

    public void onRefreshed(HomeViewModel.ErrorEvent event) {
        fragment.refreshLayout.d();
        fragment.ensureNetwork();
    }
}
