/*
 * Copies each change of the password field into the payment view model without validating it; the
 * format is checked later in checkPassword.
 */
package com.dordavia.credit;

import rx.functions.Action1;

class PasswordChangedAction implements Action1 {

    final PaymentViewModel owner;

    PasswordChangedAction(PaymentViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object obi) {
        handlePasswordChanged((String) obi);
    }

    public void handlePasswordChanged(String password) {
        owner.password = password;
    }
}
