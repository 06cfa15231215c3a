package com.dordavia.login;

import com.dordavia.prefs.AppPreferences;

import rx.functions.Action0;

/**
 * Validates first; only valid input updates the saved last name and sends the login.
 */
class LoginAction implements Action0 {
    final LoginViewModel viewModel;

    LoginAction(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        if (!viewModel.isInputValid()) {
            viewModel.postToast(viewModel.errorMessage);
        } else {
            // Saved before the request, so the next image-captcha check asks about this number.
            AppPreferences.getInstance().setLastName(viewModel.phone);
            viewModel.login();
        }
    }
}
