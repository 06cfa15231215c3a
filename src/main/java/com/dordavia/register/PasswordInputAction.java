/*
 * Stores each value the bound password field emits into RegisterPasswordViewModel.password, which
 * validateInput requires to be 6 to 16 characters long.
 */
package com.dordavia.register;

import rx.functions.Action1;

class PasswordInputAction implements Action1 {
    final RegisterPasswordViewModel viewModel;

    PasswordInputAction(RegisterPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object p1) {
        this.setPassword((String) p1);
    }

    public void setPassword(String password) {
        viewModel.password = password;
    }
}
