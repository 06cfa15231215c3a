/*
 * Stops the SMS screen's countdown when its one-second timer reports an error, releasing the timer
 * subscription.
 */
package com.dordavia.cardverify;

import rx.functions.Action1;

class SmsCountdownError implements Action1 {

    final SmsVerifyViewModel viewModel;

    SmsCountdownError(SmsVerifyViewModel viewModel) {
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
