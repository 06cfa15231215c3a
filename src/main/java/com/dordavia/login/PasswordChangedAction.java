package com.dordavia.login;

import rx.functions.Action1;

/**
 * Stores the raw password; the length check in isInputValid sees untrimmed text.
 */
class PasswordChangedAction implements Action1 {
    final LoginViewModel viewModel;

    PasswordChangedAction(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object o) {
        setPassword((String) o);
    }

    public void setPassword(String password) {
        viewModel.password = password;
    }
}
