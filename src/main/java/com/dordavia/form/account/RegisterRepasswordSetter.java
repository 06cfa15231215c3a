/*
 * Value callback that casts each input to String and writes RegisterModel.repassword, which
 * validate compares against password.
 */
package com.dordavia.form.account;

import rx.functions.Action1;

class RegisterRepasswordSetter implements Action1 {
    final RegisterModel model;

    RegisterRepasswordSetter(RegisterModel model) {
        this.model = model;
    }

    @Override
    public void call(Object o) {
        setRepassword((String) o);
    }

    public void setRepassword(String value) {
        model.repassword = value;
    }
}
