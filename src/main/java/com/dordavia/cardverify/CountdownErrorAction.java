/*
 * Rx error handler for the resend countdown. It casts the failure to Throwable and asks the shared
 * SmsCodeViewModel to stop the countdown.
 */
package com.dordavia.cardverify;

import rx.functions.Action1;

class CountdownErrorAction implements Action1 {

    final SmsCodeViewModel viewModel;

    CountdownErrorAction(SmsCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object p1) {
        onCountdownError((Throwable) p1);
    }

    public void onCountdownError(Throwable throwable) {
        viewModel.stopCountdown();
    }
}
