/*
 * Input action that stores the verification code as typed; unlike the other two setters, it keeps
 * spaces and posts no event.
 */
package com.dordavia.bankcard;

import rx.functions.Action1;

class QcodeSetter implements Action1 {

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
