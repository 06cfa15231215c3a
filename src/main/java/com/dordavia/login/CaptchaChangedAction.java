package com.dordavia.login;

import rx.functions.Action1;

/**
 * Stores the raw captcha input, trimmed later in login and checked only when an image captcha is
 * required.
 */
class CaptchaChangedAction implements Action1 {
    final LoginViewModel viewModel;

    CaptchaChangedAction(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object o) {
        setCaptcha((String) o);
    }

    public void setCaptcha(String captcha) {
        viewModel.captcha = captcha;
    }
}
