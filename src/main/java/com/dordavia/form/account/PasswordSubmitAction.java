/*
 * Validates the PasswordInputModel first; a failure toasts the stored message, and a pass sends
 * the verification request through login.
 */
package com.dordavia.form.account;

import rx.functions.Action0;

class PasswordSubmitAction implements Action0 {
    final PasswordInputModel model;

    PasswordSubmitAction(PasswordInputModel model) {
        this.model = model;
    }

    @Override
    public void call() {
        if (!model.validate()) {
            model.postToast(model.text);
        } else
            model.login();
    }
}
