/*
 * Input action that stores the bank card number with all spaces removed and posts
 * BankCardChangedEvent on each change.
 */
package com.dordavia.bankcard;

import com.dordavia.rx.RxBus;

import rx.functions.Action1;

class BankNumberSetter implements Action1 {

    final BankCardBindModel owner;

    BankNumberSetter(BankCardBindModel model) {
        owner = model;
    }

    @Override
    public void call(Object o) {
        setBankNumber((String) o);
    }

    public void setBankNumber(String newFilter) {
        // "6222 0200" is stored as "62220200", ready for the digits-only pattern in validateInput.
        owner.bankcardNumber = newFilter.replaceAll(" ", "");
        RxBus.getInstance().post(owner.new BankCardChangedEvent());
    }
}
