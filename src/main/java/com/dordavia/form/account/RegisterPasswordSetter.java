/*
 * Value callback that casts each bound input to String and stores it in RegisterModel.password;
 * RegisterModel binds it to codeCommand.
 */
package com.dordavia.form.account;

import rx.functions.Action1;

class RegisterPasswordSetter implements Action1 {
    final RegisterModel model;

    RegisterPasswordSetter(RegisterModel model) {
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
