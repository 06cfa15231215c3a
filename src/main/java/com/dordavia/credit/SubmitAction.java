/*
 * Shows the message validateInput left in text when validation fails; otherwise starts submitBind.
 */
package com.dordavia.credit;

import rx.functions.Action0;

class SubmitAction implements Action0 {

    final BankCardBindViewModel owner;

    SubmitAction(BankCardBindViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        if (!owner.validateInput()) {
            owner.postToast(owner.text);
            return;
        }

        owner.submitBind();
    }
}
