package com.dordavia.login;

import com.dordavia.rx.RxBus;

import rx.functions.Action0;

/**
 * Shared by the login, forget and register commands, which all post one event type.
 */
class NavigateAction implements Action0 {
    final LoginViewModel viewModel;

    NavigateAction(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        RxBus.getInstance().post(viewModel.new NavigateEvent());
    }
}
