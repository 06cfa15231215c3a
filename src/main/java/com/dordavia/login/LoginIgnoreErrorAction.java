package com.dordavia.login;

import rx.functions.Action1;

/**
 * Swallows errors from the delayed upload so a failed report never surfaces to the user.
 */
class LoginIgnoreErrorAction implements Action1 {
    final LoginViewModel viewModel;

    LoginIgnoreErrorAction(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object o) {
        onError((Throwable) o);
    }

    public void onError(Throwable throwable) {
        // ignore it
    }
}
