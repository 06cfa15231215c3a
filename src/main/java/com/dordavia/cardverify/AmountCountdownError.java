package com.dordavia.cardverify;

import rx.d.c_2;

/**
 * Stops the countdown when the timer stream errors.
 */
class AmountCountdownError implements c_2 {

    final AmountVerifyViewModel viewModel;

    AmountCountdownError(AmountVerifyViewModel viewModel) {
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
