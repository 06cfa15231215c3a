/*
 * Stores the submitted password text and at once runs verifyPassword, so a submit from this field
 * both updates the password and checks it.
 */
package com.dordavia.appoint;

import rx.functions.Action1;

class PasswordSubmitListener implements Action1<String> {

    final TradePasswordViewModel viewModel;

    PasswordSubmitListener(TradePasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(String s) {
        viewModel.password = s;
        viewModel.verifyPassword();
    }
}
