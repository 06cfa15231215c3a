package com.dordavia.q.withdraw;

import rx.functions.Action1;

/**
 * Keeps the entered amount in the view model.
 */
class AmountChangeAction implements Action1<String> {
    final WithdrawViewModel viewModel;

    AmountChangeAction(WithdrawViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(String s) {
        // Only stored; nothing is checked or sent here.
        viewModel.amount = s;
    }
}
