/*
 * Turns each one-second timer tick into the remaining-seconds text and, at zero, re-enables the
 * button with voice wording and codeType 1.
 */
package com.dordavia.cardverify;

import rx.functions.Action1;

class VoiceCountdownTick implements Action1 {

    final VoiceCodeViewModel viewModel;

    VoiceCountdownTick(VoiceCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object o) {
        onTick((Long) o);
    }

    public void onTick(Long aLong) {
        // Tick 0 arrives one second in and shows 59; tick 59 reaches 0 after sixty seconds.
        int countDown = 60 - (int) (aLong + 1L);
        viewModel.sendButtonText.set(countDown + "秒后重新获取");
        if (countDown <= 0) {
            viewModel.sendButtonText.set("未收到,语音获取");
            viewModel.canResend.set(true);
            viewModel.codeType = 1;
            viewModel.stopCountdown();
        }
    }
}
