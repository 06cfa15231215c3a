/*
 * Stores the typed holder name as given, without trimming, in the bind view model and posts
 * RefreshEvent on RxBus after each change.
 */
package com.dordavia.form.bank;

import com.dordavia.rx.RxBus;

import rx.functions.Action1;

class NameAction implements Action1 {
    final BankBindViewModel owner;


    NameAction(BankBindViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        setHolderName((String) o);
    }

    public void setHolderName(String holderName) {
        owner.holderName = holderName;
        RxBus.getInstance().post(owner.new RefreshEvent());
    }
}
