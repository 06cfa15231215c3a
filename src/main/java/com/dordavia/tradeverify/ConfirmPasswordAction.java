/*
 * Binding action that stores each emitted string as the trade password without submitting, unlike
 * SetTradePasswordAction, which also submits.
 */
package com.dordavia.tradeverify;

import rx.functions.Action1;

class ConfirmPasswordAction implements Action1<String> {
    final TradePasswordViewModel viewModel;

    ConfirmPasswordAction(TradePasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(String s) {
        onPasswordChanged(s);
    }

    public void onPasswordChanged(String s) {
        viewModel.tradePassword = s;
    }
}
