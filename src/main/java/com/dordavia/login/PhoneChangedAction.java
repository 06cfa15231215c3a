package com.dordavia.login;

import rx.functions.Action1;

/**
 * Stores the raw phone input; trimming happens only when login builds its request.
 */
class PhoneChangedAction implements Action1 {
    final LoginViewModel viewModel;

    PhoneChangedAction(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object o) {
        setPhone((String) o);
    }

    public void setPhone(String phone) {
        viewModel.phone = phone;
    }
}
