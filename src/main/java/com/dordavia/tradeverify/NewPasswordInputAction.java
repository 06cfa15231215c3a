/*
 * Binding action for the new-password input. It stores the string and immediately submits, so each
 * emission triggers validation and, if the password is valid, a request.
 */
package com.dordavia.tradeverify;

import rx.functions.Action1;

class NewPasswordInputAction implements Action1<String> {
    final ChangeTradePasswordViewModel viewModel;

    NewPasswordInputAction(ChangeTradePasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(String s) {
        onNewPasswordEntered(s);
    }

    public void onNewPasswordEntered(String s) {
        viewModel.newPassword = s;
        viewModel.submit();
    }
}
