/*
 * Input action that stores the mobile number with spaces removed and posts BankCardChangedEvent,
 * so a number typed in groups still meets the eleven-digit pattern.
 */
package com.dordavia.bankcard;

import com.dordavia.rx.RxBus;

import rx.functions.Action1;

class MobileSetter implements Action1 {

    final BankCardBindModel owner;

    MobileSetter(BankCardBindModel model) {
        owner = model;
    }

    @Override
    public void call(Object o) {
        setMobile((String) o);
    }

    public void setMobile(String newFilter) {
        owner.mobile = newFilter.replaceAll(" ", "");
        RxBus.getInstance().post(owner.new BankCardChangedEvent());
    }
}
