/*
 * Reacts to a guides updated event from HomeViewModel by asking ProductFragment to add its footer
 * items; the event's content is not read.
 */
package com.dordavia.fragment;

import com.dordavia.product.home.HomeViewModel;

import rx.functions.Action1;

class ProductRefreshSubscriber2 implements Action1<HomeViewModel.GuidesUpdatedEvent> {

    final ProductFragment fragment;

    ProductRefreshSubscriber2(ProductFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void call(HomeViewModel.GuidesUpdatedEvent guidesUpdatedEvent) {
        onRefresh(guidesUpdatedEvent);
    }

    public void onRefresh(HomeViewModel.GuidesUpdatedEvent s) {
        fragment.addFooterItems();
    }
}
