/*
 * No-argument command that posts a new PhoneLoginNav event, tied to the held PhoneLoginModel, on
 * the shared RxBus.
 */
package com.dordavia.form.account;

import com.dordavia.rx.RxBus;

import rx.functions.Action0;

class PhoneNavigateAction implements Action0 {
    final PhoneLoginModel model;

    PhoneNavigateAction(PhoneLoginModel model) {
        this.model = model;
    }

    @Override
    public void call() {
        RxBus.getInstance().post(model.new PhoneLoginNav());
    }
}
