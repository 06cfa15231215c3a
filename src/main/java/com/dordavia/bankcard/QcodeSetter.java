package com.dordavia.bankcard;

import rx.d.c_2;

/**
 * Binding setter for the verification code; unlike the other setters it keeps spaces and posts no
 * change event.
 */
class QcodeSetter implements c_2 {

    final BankCardBindModel owner;

    QcodeSetter(BankCardBindModel model) {
        owner = model;
    }

    @Override
    public void call(Object o) {
        setQcode((String) o);
    }

    public void setQcode(String newFilter) {
        owner.qcode = newFilter;
    }
}
