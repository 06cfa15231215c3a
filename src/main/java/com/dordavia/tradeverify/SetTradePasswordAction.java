/*
 * Input action for the trade password. It stores the string and submits at once, so every emission
 * is validated and may send a verification request.
 */
package com.dordavia.tradeverify;

import rx.functions.Action1;

class SetTradePasswordAction implements Action1<String> {
    final TradePasswordViewModel viewModel;

    SetTradePasswordAction(TradePasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(String s) {
        onPasswordEntered(s);
    }

    public void onPasswordEntered(String s) {
        viewModel.tradePassword = s;
        viewModel.submit();
    }
}
