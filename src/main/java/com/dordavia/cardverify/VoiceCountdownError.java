/*
 * Receives errors from the voice countdown timer and does nothing with them, leaving the button
 * state unchanged.
 */
package com.dordavia.cardverify;

import rx.functions.Action1;

class VoiceCountdownError implements Action1 {

    final VoiceCodeViewModel viewModel;

    VoiceCountdownError(VoiceCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object o) {
        onError((Throwable) o);
    }

    public void onError(Throwable throwable) {
    }
}
