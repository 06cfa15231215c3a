package com.dordavia.cardverify;

import rx.d.c_2;

/**
 * Timer errors are ignored here, so the subscription is left as it is.
 */
class VoiceCountdownError implements c_2 {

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
