/*
 * On each 3-second poll tick, sends one payment status query; the tick number is ignored.
 */
package com.dordavia.purchase;

import rx.functions.Action1;

class PollTickAction implements Action1<Long> {

    final PaymentViewModel viewModel;

    PollTickAction(PaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Long aLong) {
        // post query request
        viewModel.queryPaymentStatus();
    }
}
