/*
 * Stores each edit of the SMS code as typed, spaces included; validateInput later requires exactly
 * six digits.
 */
package com.dordavia.credit;

import rx.functions.Action1;

class QCodeAction implements Action1 {

    final BankCardBindViewModel owner;

    QCodeAction(BankCardBindViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object obi) {
        handleQCode((String) obi);
    }

    public void handleQCode(String qCode) {
        owner.qCode = qCode;
    }
}
