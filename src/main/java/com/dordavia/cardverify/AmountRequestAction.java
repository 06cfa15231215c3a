package com.dordavia.cardverify;

import rx.d.b_2;

/**
 * Binds the send command to requestSmsCode.
 */
class AmountRequestAction implements b_2 {

    final AmountVerifyViewModel viewModel;

    AmountRequestAction(AmountVerifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.requestSmsCode();
    }
}
