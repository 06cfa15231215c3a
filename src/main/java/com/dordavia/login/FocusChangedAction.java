package com.dordavia.login;

import com.dordavia.rx.RxBus;

import rx.functions.Action1;

/**
 * Any focus change, gained or lost, posts a NavigateEvent; the boolean is ignored.
 */
class FocusChangedAction implements Action1 {
    final LoginViewModel viewModel;

    FocusChangedAction(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object o) {
        onFocusChanged((Boolean) o);
    }

    public void onFocusChanged(Boolean aBoolean) {
        RxBus.getInstance().post(viewModel.new NavigateEvent());
    }
}
