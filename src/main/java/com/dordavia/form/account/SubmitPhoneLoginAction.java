/*
 * Runs PhoneLoginModel.validate; a failure toasts the message it stored in text, and a pass calls
 * login to send the request.
 */
package com.dordavia.form.account;

import rx.functions.Action0;

class SubmitPhoneLoginAction implements Action0 {
    final PhoneLoginModel model;

    SubmitPhoneLoginAction(PhoneLoginModel model) {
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
