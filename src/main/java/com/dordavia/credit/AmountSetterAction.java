/*
 * Rx action that stores each emitted input string in the owning RepayViewModel's amount field,
 * where validateAmount later reads it.
 */
package com.dordavia.credit;

class AmountSetterAction implements rx.functions.Action1 {
    final RepayViewModel owner;

    AmountSetterAction(RepayViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        setAmount((String) o);
    }

    public void setAmount(String amount) {
        owner.amount = amount;
    }
}
