/*
 * Stores the typed SMS code unchanged in the bind view model; unlike the name, ID and mobile
 * actions, it posts no RefreshEvent.
 */
package com.dordavia.form.bank;

import rx.functions.Action1;

class SmsCodeAction implements Action1 {
    final BankBindViewModel owner;


    SmsCodeAction(BankBindViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        setSmsCode((String) o);
    }

    public void setSmsCode(String smsCode) {
        owner.smsCode = smsCode;
    }
}
