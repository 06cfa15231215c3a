/*
 * Action wrapped by the bank-card view model's loader, so invoking the loader runs its validated
 * SMS-code request.
 */
package com.dordavia.cardverify;

import rx.functions.Action0;

class BankCardRequestAction implements Action0 {

    final BankCardVerifyViewModel viewModel;

    BankCardRequestAction(BankCardVerifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.requestSmsCode();
    }
}
