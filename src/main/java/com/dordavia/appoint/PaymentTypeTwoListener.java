/*
 * Sets payType to TYPE_TWO and posts PaymentTypeChangedEvent for subscribers; each repeated click
 * posts the event again.
 */
package com.dordavia.appoint;

import com.dordavia.rx.RxBus;

import rx.functions.Action0;

class PaymentTypeTwoListener implements Action0 {

    final RechargeViewModel viewModel;

    PaymentTypeTwoListener(RechargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.payType = RechargeViewModel.TYPE_TWO;
        RxBus.getInstance().post(viewModel.new PaymentTypeChangedEvent());
    }
}
