/*
 * Receives each card-number edit and stores it on the view model with every space removed. A
 * non-empty result starts a bank lookup. An empty one resets creditBank to a new empty object and
 * clears the bank icon and name.
 */
package com.dordavia.credit;

import android.text.TextUtils;

import com.dordavia.entity.CreditBank;

import rx.functions.Action1;

class BankCardNumberAction implements Action1 {
    final BankCardBindViewModel owner;

    BankCardNumberAction(BankCardBindViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object obi) {
        handleBankCardNumber((String) obi);
    }

    public void handleBankCardNumber(String cardNumber) {
        owner.bankCardNumber = cardNumber.replaceAll(" ", "");
        if (!TextUtils.isEmpty(owner.bankCardNumber)) {
            owner.loadBankInfo(owner.bankCardNumber);
        } else {
            owner.creditBank = new CreditBank();
            owner.bankIcon.set("");
            owner.bankName.set("");
        }
    }
}
