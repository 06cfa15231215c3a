/*
 * Action wrapped by the SMS view model's loader, so invoking the loader runs its validated code
 * request.
 */
package com.dordavia.cardverify;

import rx.functions.Action0;

class SmsRequestAction implements Action0 {

    final SmsVerifyViewModel viewModel;

    SmsRequestAction(SmsVerifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.requestSmsCode();
    }
}
