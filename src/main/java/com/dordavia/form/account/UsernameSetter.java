/*
 * Value callback that casts each bound input to String and stores it in
 * AccountRegisterModel.password, not in username.
 */
package com.dordavia.form.account;

import rx.functions.Action1;

class UsernameSetter implements Action1 {
    final AccountRegisterModel model;

    UsernameSetter(AccountRegisterModel model) {
        this.model = model;
    }

    @Override
    public void call(Object o) {
        setUsername((String) o);
    }

    public void setUsername(String value) {
        model.password = value;
    }
}
