package com.dordavia.login;

import rx.functions.Action0;

/**
 * Bound to the captcha image; each tap reloads it.
 */
class RefreshCaptchaAction implements Action0 {
    final LoginViewModel viewModel;

    RefreshCaptchaAction(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.loadCaptcha();
    }
}
