/*
 * Reacts to a products updated event by ending the pull-to-refresh, loading the view model's
 * products into the adapter, redrawing the list and then calling ensureNetwork.
 */
package com.dordavia.fragment;

import com.dordavia.product.home.HomeViewModel;

import rx.functions.Action1;

class ProductReloadSubscriber implements Action1<HomeViewModel.ProductsUpdatedEvent> {

    final ProductFragment fragment;

    ProductReloadSubscriber(ProductFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void call(HomeViewModel.ProductsUpdatedEvent productsUpdatedEvent) {
        onReload(productsUpdatedEvent);
    }

    public void onReload(HomeViewModel.ProductsUpdatedEvent s) {
        fragment.refreshLayout.refreshComplete();
        // The items come from the view model and not from the event, so the view model must
        // already hold the new products.
        fragment.adapter.setItems(fragment.viewModel.products);
        fragment.recyclerAdapter.notifyDataSetChanged();
        fragment.ensureNetwork();
    }

}
