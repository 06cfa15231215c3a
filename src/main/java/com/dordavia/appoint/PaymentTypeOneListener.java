/*
 * Sets payType to TYPE_ONE and posts PaymentTypeChangedEvent for subscribers; each repeated click
 * posts the event again.
 */
package com.dordavia.appoint;

import com.dordavia.rx.RxBus;

import rx.functions.Action0;

class PaymentTypeOneListener implements Action0 {

    final RechargeViewModel viewModel;

    PaymentTypeOneListener(RechargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.payType = RechargeViewModel.TYPE_ONE;
        RxBus.getInstance().post(viewModel.new PaymentTypeChangedEvent());
    }
}
