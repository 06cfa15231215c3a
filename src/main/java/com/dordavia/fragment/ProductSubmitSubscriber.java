/*
 * When banners are updated, ends the product pull-to-refresh first and then rebuilds the banner
 * views through setupBanners. The event's contents are not read.
 */
package com.dordavia.fragment;

import com.dordavia.product.home.HomeViewModel;

import rx.functions.Action1;

class ProductSubmitSubscriber implements Action1 {

    final ProductFragment fragment;

    ProductSubmitSubscriber(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        onLoaded((HomeViewModel.BannersUpdatedEvent) o);
    }

    public void onLoaded(HomeViewModel.BannersUpdatedEvent event) {
        fragment.refreshLayout.refreshComplete();

        fragment.setupBanners();
    }
}
