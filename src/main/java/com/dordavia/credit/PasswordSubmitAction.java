/*
 * Stores the submitted password and immediately runs checkPassword, which validates the format
 * before calling the server.
 */
package com.dordavia.credit;

import rx.functions.Action1;

class PasswordSubmitAction implements Action1 {
    final PaymentViewModel owner;

    PasswordSubmitAction(PaymentViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object obi) {
        handlePassword((String) obi);
    }

    public void handlePassword(String password) {
        owner.password = password;
        owner.checkPassword();
    }
}
