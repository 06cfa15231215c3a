/*
 * Stores the card number text exactly as given in the owner's cardNumber; isValid strips the
 * spaces later.
 */
package com.dordavia.form.bank;

import rx.functions.Action1;

class CardNumberAction implements Action1 {
    final BankCardBindViewModel owner;


    CardNumberAction(BankCardBindViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        setCardNumber((String) o);
    }

    public void setCardNumber(String cardNumber) {
        owner.cardNumber = cardNumber;
    }
}
