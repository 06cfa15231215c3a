/*
 * Value callback that casts each bound input to String and stores it as the PhoneLoginModel phone.
 */
package com.dordavia.form.account;

import rx.functions.Action1;

class PhoneFieldSetter implements Action1 {
    final PhoneLoginModel model;

    PhoneFieldSetter(PhoneLoginModel model) {
        this.model = model;
    }

    @Override
    public void call(Object o) {
        setPhone((String) o);
    }

    public void setPhone(String value) {
        model.phone = value;
    }
}
