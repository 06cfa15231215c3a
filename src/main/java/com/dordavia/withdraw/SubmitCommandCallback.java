/*
 * Submit action: runs requestSmsCode with whatever phoneNumber InputCommandCallback last stored.
 */
package com.dordavia.withdraw;

import rx.functions.Action0;

class SubmitCommandCallback implements Action0 {

    final PaymentViewModel viewModel;

    SubmitCommandCallback(PaymentViewModel paymentViewModel) {
        this.viewModel = paymentViewModel;
    }

    @Override
    public void call() {
        this.viewModel.requestSmsCode();
    }
}
