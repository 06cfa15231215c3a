/*
 * Error callback for the banner stream: call casts each item to Throwable and passes it to
 * onError, which leaves the fragment untouched.
 */
package com.dordavia.fragment;

import rx.functions.Action1;

class ProductSubmitErrorSubscriber implements Action1 {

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
