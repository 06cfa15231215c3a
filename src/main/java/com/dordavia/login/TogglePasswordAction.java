package com.dordavia.login;

import com.dordavia.rx.RxBus;

import rx.functions.Action0;

/**
 * Flips password visibility, then notifies the view so it can update the input field.
 */
class TogglePasswordAction implements Action0 {
    final LoginViewModel viewModel;

    TogglePasswordAction(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        if (viewModel.passwordVisible.get()) {
            viewModel.passwordVisible.set(false);
        } else {
            viewModel.passwordVisible.set(true);
        }

        RxBus.getInstance().post(viewModel.new PasswordToggleEvent());
    }
}
