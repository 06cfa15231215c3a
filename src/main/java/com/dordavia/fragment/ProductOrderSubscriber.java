/*
 * When cached products are loaded, gives the view model's product list to the fragment's adapter
 * and notifies the recycler adapter so the list redraws. The event itself is not read.
 */
package com.dordavia.fragment;

import com.dordavia.product.home.HomeViewModel;

import rx.functions.Action1;

class ProductOrderSubscriber implements Action1 {

    final ProductFragment fragment;

    ProductOrderSubscriber(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        onLoaded((HomeViewModel.CachedProductsEvent) o);
    }

    public void onLoaded(HomeViewModel.CachedProductsEvent event) {
        fragment.adapter.setItems(fragment.viewModel.products);
        fragment.recyclerAdapter.notifyDataSetChanged();
    }
}
