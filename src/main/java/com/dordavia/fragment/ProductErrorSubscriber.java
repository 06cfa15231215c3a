/*
 * Error callback for a ProductFragment stream: call casts each item to Throwable and passes it to
 * onError, which leaves the fragment untouched.
 */
package com.dordavia.fragment;

import rx.functions.Action1;

class ProductErrorSubscriber implements Action1 {

    final ProductFragment fragment;

    ProductErrorSubscriber(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        onError((Throwable) o);
    }

    public void onError(Throwable e) {

    }
}
