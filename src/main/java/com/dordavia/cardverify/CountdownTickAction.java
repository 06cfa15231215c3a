/*
 * Per-second tick handler for the resend countdown. It turns the interval's tick count into the
 * seconds left on the code button, and at zero it re-enables the button and moves codeState on.
 */
package com.dordavia.cardverify;

import rx.functions.Action1;

class CountdownTickAction implements Action1 {
    final SmsCodeViewModel viewModel;

    CountdownTickAction(SmsCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object p1) {
        onTick((Long) p1);
    }

    public void onTick(Long remaining) {
        // Observable.interval emits 0, 1, 2 and so on. Tick 0 shows 59, tick 58 shows 1, and tick
        // 59 gives 0 and ends the countdown.
        int remainingInt = 60 - (int) (remaining + 1);
        viewModel.codeButtonText.set(remainingInt + "秒后重新获取");
        if (remainingInt <= 0) {
            viewModel.codeButtonText.set("未收到,语音获取");
            viewModel.codeButtonEnabled.set(true);
            // The next sendSmsCode sends codeState 1 to the server.
            viewModel.codeState = 1;
            viewModel.stopCountdown();
        }
    }
}
