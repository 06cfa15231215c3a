/*
 * Value callback that casts each incoming object to String and stores it in the model's repassword
 * field; a non-String value throws ClassCastException.
 */
package com.dordavia.form.account;

import rx.functions.Action1;

class AccountPasswordSetter implements Action1 {
    final AccountRegisterModel model;

    AccountPasswordSetter(AccountRegisterModel model) {
        this.model = model;
    }

    @Override
    public void call(Object o) {
        setPassword((String) o);
    }

    public void setPassword(String value) {
        model.repassword = value;
    }
}
