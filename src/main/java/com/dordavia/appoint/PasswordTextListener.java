/*
 * Stores each emitted string as the password without checking it; verification waits for a submit
 * or a confirm click.
 */
package com.dordavia.appoint;

import rx.functions.Action1;

class PasswordTextListener implements Action1<String> {

    final TradePasswordViewModel viewModel;

    PasswordTextListener(TradePasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(String s) {
        viewModel.password = s;
    }
}
