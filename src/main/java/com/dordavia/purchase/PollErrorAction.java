/*
 * Stops the payment status poll timer when the interval stream signals an error; no event is
 * posted.
 */
package com.dordavia.purchase;

import rx.functions.Action1;

/**
 * polling callback
 */
class PollErrorAction implements Action1<Throwable> {

    final PaymentViewModel viewModel;

    PollErrorAction(PaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Throwable throwable) {
        // stop polling on error
        viewModel.stopPolling();
    }
}
