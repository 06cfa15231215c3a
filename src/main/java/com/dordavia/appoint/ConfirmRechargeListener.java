/*
 * On confirm, runs amount validation and posts ValidatedEvent only when it passes; on failure
 * validateAmount has already posted a toast or ValidationErrorEvent.
 */
package com.dordavia.appoint;

import com.dordavia.rx.RxBus;

import rx.functions.Action0;

class ConfirmRechargeListener implements Action0 {

    final RechargeViewModel viewModel;

    ConfirmRechargeListener(RechargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        if (viewModel.validateAmount()) {
            RxBus.getInstance().post(viewModel.new ValidatedEvent());
        }
    }
}
