package com.dordavia.cardverify;

import rx.d.b_2;

/**
 * Binds the send command to requestVoiceCode.
 */
class VoiceRequestAction implements b_2 {

    final VoiceCodeViewModel viewModel;

    VoiceRequestAction(VoiceCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.requestVoiceCode();
    }
}
