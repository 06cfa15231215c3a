package com.dordavia.cardverify;

import rx.d.b_2;

/**
 * Binds the send command to requestSmsCode.
 */
class SmsRequestAction implements b_2 {

    final SmsVerifyViewModel viewModel;

    SmsRequestAction(SmsVerifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.requestSmsCode();
    }
}
