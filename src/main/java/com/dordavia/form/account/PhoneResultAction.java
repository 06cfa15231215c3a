/*
 * Result handler that casts its argument to Boolean and, for any value, posts a PhoneLoginNav
 * event for the held model on RxBus.
 */
package com.dordavia.form.account;

import com.dordavia.rx.RxBus;

import rx.functions.Action1;

class PhoneResultAction implements Action1 {
    final PhoneLoginModel model;

    PhoneResultAction(PhoneLoginModel model) {
        this.model = model;
    }

    @Override
    public void call(Object o) {
        onResult((Boolean) o);
    }

    public void onResult(Boolean value) {
        RxBus.getInstance().post(model.new PhoneLoginNav());
    }
}
