/*
 * Runs the payment password check with whatever password was last stored, taking no input of its
 * own.
 */
package com.dordavia.credit;

import rx.functions.Action0;

class ConfirmAction implements Action0 {

    final PaymentViewModel owner;

    ConfirmAction(PaymentViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        owner.checkPassword();
    }
}
