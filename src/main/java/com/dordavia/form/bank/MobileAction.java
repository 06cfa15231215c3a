/*
 * Stores the typed mobile number with every space removed, so "123 4567 8901" becomes 12345678901,
 * then posts RefreshEvent on RxBus.
 */
package com.dordavia.form.bank;

import com.dordavia.rx.RxBus;

import rx.functions.Action1;

class MobileAction implements Action1 {
    final BankBindViewModel owner;


    MobileAction(BankBindViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        setMobile((String) o);
    }

    public void setMobile(String mobile) {
        owner.mobile = mobile.replaceAll(" ", "");
        RxBus.getInstance().post(owner.new RefreshEvent());
    }
}
