/*
 * Error callback for another ZRBAccountFragment stream. call casts each item to Throwable, which
 * throws ClassCastException for anything else, and passes it to onError.
 */
package com.dordavia.fragment;

import rx.functions.Action1;

class AccountFetchErrorSubscriber implements Action1 {

    final ZRBAccountFragment fragment;

    AccountFetchErrorSubscriber(ZRBAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        onError((Throwable) o);
    }

    public void onError(Throwable e) {

    }
}
