/*
 * Stores each value it receives as RechargeViewModel's amount, casting it to String first;
 * validateAmount and submitRecharge later read it.
 */
package com.dordavia.purchase;

import rx.functions.Action1;

class AmountInputListener implements Action1 {

    final RechargeViewModel viewModel;

    AmountInputListener(RechargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object o) {
        setAmount((String) o);
    }

    public void setAmount(String amount) {
        viewModel.amount = amount;
    }
}
