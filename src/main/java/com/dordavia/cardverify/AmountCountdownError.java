/*
 * Stops the amount screen's countdown when its one-second timer reports an error, releasing the
 * timer subscription.
 */
package com.dordavia.cardverify;

import rx.functions.Action1;

class AmountCountdownError implements Action1 {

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
