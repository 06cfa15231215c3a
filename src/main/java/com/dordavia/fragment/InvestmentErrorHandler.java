/*
 * Receives errors from an RxJava stream for ProductFragment and forwards them to onError, whose
 * body is empty, so no action follows.
 */
package com.dordavia.fragment;

import rx.functions.Action1;

class InvestmentErrorHandler implements Action1<Throwable> {
    final ProductFragment fragment;

    InvestmentErrorHandler(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        onError(throwable);
    }

    public void onError(Throwable throwable) {
    }
}
