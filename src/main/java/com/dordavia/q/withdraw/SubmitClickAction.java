package com.dordavia.q.withdraw;

import rx.functions.Action0;

/**
 * The confirm button: checks the input and asks for the trade password.
 */
class SubmitClickAction implements Action0 {
    final WithdrawViewModel viewModel;

    SubmitClickAction(WithdrawViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // All input checks and the password request happen in WithdrawViewModel.submit.
        viewModel.submit();
    }
}
