/*
 * Turns each one-second timer tick into the remaining-seconds text on the SMS screen and, at zero,
 * re-enables sending with request type 1.
 */
package com.dordavia.cardverify;

import rx.functions.Action1;

class SmsCountdownTick implements Action1 {

    final SmsVerifyViewModel viewModel;

    SmsCountdownTick(SmsVerifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object o) {
        onTick((Long) o);
    }

    public void onTick(Long aLong) {
        // Tick 0 arrives one second in and shows 59; tick 59 reaches 0 and ends the countdown.
        int countDown = 60 - (int) (aLong + 1L);
        viewModel.sendButtonText.set(countDown + "秒后重新获取");
        if (countDown <= 0) {
            viewModel.sendButtonText.set("未收到?重新获取");
            viewModel.canResend.set(true);
            viewModel.smsType = 1;
            viewModel.stopCountdown();
        }
    }
}
