/*
 * Receives refresh errors from an RxJava stream for ProductFragment and hands them to onError,
 * whose body is empty, so no action results.
 */
package com.dordavia.fragment;

import rx.functions.Action1;

class ProductRefreshErrorHandler implements Action1<Throwable> {
    final ProductFragment fragment;

    ProductRefreshErrorHandler(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        onError(throwable);
    }

    public void onError(Throwable throwable) {
    }

}
