/*
 * Runs the trade password check on a confirm click, using whatever password the field listeners
 * last stored.
 */
package com.dordavia.appoint;

import rx.functions.Action0;

class ConfirmClickListener implements Action0 {

    final TradePasswordViewModel viewModel;

    ConfirmClickListener(TradePasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.verifyPassword();

    }
}
