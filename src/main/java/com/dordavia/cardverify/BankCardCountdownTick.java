/*
 * Turns each one-second timer tick into the remaining-seconds text on the bank-card screen and, at
 * zero, re-enables sending.
 */
package com.dordavia.cardverify;

import rx.functions.Action1;

class BankCardCountdownTick implements Action1 {

    final BankCardVerifyViewModel viewModel;

    BankCardCountdownTick(BankCardVerifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object o) {
        onTick((Long) o);
    }

    public void onTick(Long aLong) {
        // Tick 0 arrives one second in and shows 59; tick 59 gives 0, ending the countdown.
        int countDown = 60 - (int) (aLong + 1L);
        viewModel.sendButtonText.set(countDown + "秒后重新获取");
        if (countDown <= 0) {
            viewModel.sendButtonText.set("未收到?重新获取");
            viewModel.canResend.set(true);
            // Unlike the amount and SMS tick handlers, expiry here keeps the request type at 0.
            viewModel.smsType = 0;
            viewModel.stopCountdown();
        }
    }
}
