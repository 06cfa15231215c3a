package com.dordavia.fragment;

import com.dordavia.product.home.HomeViewModel;

import rx.d.c_2;

/**
 * Puts the cached product list into the adapter, then refreshes the recycler.
 */
class ProductOrderSubscriber implements c_2 {

    final ProductFragment fragment;

    ProductOrderSubscriber(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        onLoaded((HomeViewModel.CachedProductsEvent) o);
    }

    public void onLoaded(HomeViewModel.CachedProductsEvent event) {
        fragment.adapter.setData(fragment.viewModel.products);
        // Called after setData so the list shows the new products.
        fragment.recyclerAdapter.d();
    }
}
