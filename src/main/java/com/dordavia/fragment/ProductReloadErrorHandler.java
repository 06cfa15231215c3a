/*
 * Receives reload errors from an RxJava stream for ProductFragment and forwards them to onError,
 * which has an empty body and does nothing.
 */
package com.dordavia.fragment;

import rx.functions.Action1;

class ProductReloadErrorHandler implements Action1<Throwable> {
    final ProductFragment fragment;

    ProductReloadErrorHandler(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        onError(throwable);
    }

    public void onError(Throwable throwable) {
    }
}
