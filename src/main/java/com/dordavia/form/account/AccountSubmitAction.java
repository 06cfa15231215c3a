/*
 * Submit handler that runs the model's validate and either toasts the message it left in text or
 * starts register.
 */
package com.dordavia.form.account;

import rx.functions.Action0;

class AccountSubmitAction implements Action0 {
    final AccountRegisterModel model;

    AccountSubmitAction(AccountRegisterModel model) {
        this.model = model;
    }

    @Override
    public void call() {
        if (!model.validate()) {
            model.postToast(model.text);
        } else
            model.register();
    }
}
