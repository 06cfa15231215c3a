package com.dordavia.login;

import rx.functions.Action0;

/**
 * Validates the code locally first and only sends the request when it passes.
 */
class VerifyCodeSubmitAction implements Action0 {
    final VerifyCodeViewModel viewModel;

    VerifyCodeSubmitAction(VerifyCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        if (!viewModel.isCodeValid()) {
            // isCodeValid has just filled text with the message to show.
            viewModel.postToast(viewModel.text);
        } else {
            viewModel.submitVerifyCode();
        }
    }
}
