/*
 * Value callback that casts the incoming object to String and stores it as the PhoneLoginModel's
 * code.
 */
package com.dordavia.form.account;

import rx.functions.Action1;

class CodeFieldSetter implements Action1 {
    final PhoneLoginModel model;

    CodeFieldSetter(PhoneLoginModel model) {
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
