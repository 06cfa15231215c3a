package com.dordavia.cardverify;

import rx.d.b_2;

/**
 * Binds the send command to requestSmsCode.
 */
class BankCardRequestAction implements b_2 {

    final BankCardVerifyViewModel viewModel;

    BankCardRequestAction(BankCardVerifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.requestSmsCode();
    }
}
