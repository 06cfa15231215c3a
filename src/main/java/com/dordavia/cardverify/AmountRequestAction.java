/*
 * Action wrapped by the view model's loader, so invoking the loader requests a new amount SMS
 * code.
 */
package com.dordavia.cardverify;

import rx.functions.Action0;

class AmountRequestAction implements Action0 {

    final AmountVerifyViewModel viewModel;

    AmountRequestAction(AmountVerifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.requestSmsCode();
    }
}
