/*
 * Stops the bank-card screen's countdown when its one-second timer reports an error, releasing the
 * timer subscription.
 */
package com.dordavia.cardverify;

import rx.functions.Action1;

class BankCardCountdownError implements Action1 {

    final BankCardVerifyViewModel viewModel;

    BankCardCountdownError(BankCardVerifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object o) {
        onError((Throwable) o);
    }

    public void onError(Throwable throwable) {
        viewModel.stopCountdown();
    }
}
