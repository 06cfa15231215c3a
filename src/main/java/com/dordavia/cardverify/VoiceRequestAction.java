/*
 * Action wrapped by the voice view model's loader, so invoking the loader requests an identity
 * code.
 */
package com.dordavia.cardverify;

import rx.functions.Action0;

class VoiceRequestAction implements Action0 {

    final VoiceCodeViewModel viewModel;

    VoiceRequestAction(VoiceCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.requestVoiceCode();
    }
}
