/*
 * Stores the typed ID number unchanged in the bind view model and posts RefreshEvent on RxBus
 * after each change.
 */
package com.dordavia.form.bank;

import com.dordavia.rx.RxBus;

import rx.functions.Action1;

class IdCardAction implements Action1 {
    final BankBindViewModel owner;


    IdCardAction(BankBindViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        setIdCard((String) o);
    }

    public void setIdCard(String idCard) {
        owner.idCardNumber = idCard;
        RxBus.getInstance().post(owner.new RefreshEvent());
    }
}
