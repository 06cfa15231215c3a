package com.dordavia.fragment;

import rx.d.c_2;

/**
 * Error handler for the banner stream; errors are ignored.
 */
class ProductSubmitErrorSubscriber implements c_2 {

    final ProductFragment fragment;

    ProductSubmitErrorSubscriber(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        onError((Throwable) o);
    }

    public void onError(Throwable e) {

    }
}
