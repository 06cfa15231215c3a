/*
 * Runs RegisterModel.validate; on failure the message left in text is toasted, otherwise register
 * sends the reset request.
 */
package com.dordavia.form.account;

import rx.functions.Action0;

class RegisterSubmitAction implements Action0 {
    final RegisterModel model;

    RegisterSubmitAction(RegisterModel model) {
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
