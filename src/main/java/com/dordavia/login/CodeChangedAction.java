package com.dordavia.login;

import rx.functions.Action1;

/**
 * Keeps viewModel.code in step with the input field, trimmed of surrounding whitespace.
 */
class CodeChangedAction implements Action1 {
    final VerifyCodeViewModel viewModel;

    CodeChangedAction(VerifyCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object o) {
        onCodeChanged((String) o);
    }

    public void onCodeChanged(String s) {
        // A null value throws here, so the binding must always deliver a string.
        viewModel.code = s.trim();
    }
}
