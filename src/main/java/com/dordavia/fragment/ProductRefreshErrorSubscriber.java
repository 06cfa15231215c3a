package com.dordavia.fragment;

import rx.d.c_2;

/**
 * Error handler for the refresh stream; errors are ignored.
 */
class ProductRefreshErrorSubscriber implements c_2 {

    final ProductFragment fragment;

    ProductRefreshErrorSubscriber(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        onError((Throwable) o);
    }

    public void onError(Throwable e) {

    }
}
