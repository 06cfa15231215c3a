/*
 * Copies the bound amount text into WithdrawViewModel.amountInput for validateInput and the
 * withdraw request; call casts, so the value must be a String or null.
 */
package com.dordavia.withdraw;

import rx.functions.Action1;

class AmountCallback implements Action1 {

    final WithdrawViewModel viewModel;

    AmountCallback(WithdrawViewModel withdrawViewModel) {
        this.viewModel = withdrawViewModel;
    }

    @Override
    public void call(Object o) {
        setAmount((String) o);
    }

    public void setAmount(String amount) {
        this.viewModel.amountInput = amount;
    }
}
