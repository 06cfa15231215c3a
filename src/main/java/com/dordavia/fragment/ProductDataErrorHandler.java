/*
 * Receives product data errors from an RxJava stream for ProductFragment and passes them to
 * onError, whose body is empty, so nothing follows.
 */
package com.dordavia.fragment;

import rx.functions.Action1;

class ProductDataErrorHandler implements Action1<Throwable> {
    final ProductFragment fragment;

    ProductDataErrorHandler(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        onError(throwable);
    }

    public void onError(Throwable throwable) {
    }

}
