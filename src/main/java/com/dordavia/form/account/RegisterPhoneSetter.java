/*
 * Value callback that casts each bound input to String and stores it in RegisterModel.code, not in
 * phone.
 */
package com.dordavia.form.account;

import rx.functions.Action1;

class RegisterPhoneSetter implements Action1 {
    final RegisterModel model;

    RegisterPhoneSetter(RegisterModel model) {
        this.model = model;
    }

    @Override
    public void call(Object o) {
        setCode((String) o);
    }

    public void setCode(String value) {
        model.code = value;
    }
}
