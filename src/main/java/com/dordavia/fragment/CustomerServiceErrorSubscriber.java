/*
 * Error callback for a CustomerServiceFragment stream: call casts each item to Throwable and
 * passes it to onError, which leaves the fragment untouched.
 */
package com.dordavia.fragment;

import rx.functions.Action1;

class CustomerServiceErrorSubscriber implements Action1 {

    final CustomerServiceFragment fragment;

    CustomerServiceErrorSubscriber(CustomerServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        onError((Throwable) o);
    }

    public void onError(Throwable e) {

    }
}
