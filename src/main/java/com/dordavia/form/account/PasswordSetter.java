/*
 * Value callback that casts each bound input to String and writes it to
 * PasswordInputModel.password.
 */
package com.dordavia.form.account;

import rx.functions.Action1;

class PasswordSetter implements Action1 {
    final PasswordInputModel model;

    PasswordSetter(PasswordInputModel model) {
        this.model = model;
    }

    @Override
    public void call(Object o) {
        setPassword((String) o);
    }

    public void setPassword(String value) {
        model.password = value;
    }
}
