/*
 * Error callback for a ZRBAccountFragment stream: call casts each item to Throwable and hands it
 * to onError, which leaves the fragment untouched.
 */
package com.dordavia.fragment;

import rx.functions.Action1;

class AccountErrorSubscriber implements Action1 {

    final ZRBAccountFragment fragment;

    AccountErrorSubscriber(ZRBAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        onError((Throwable) o);
    }

    public void onError(Throwable e) {

    }
}
