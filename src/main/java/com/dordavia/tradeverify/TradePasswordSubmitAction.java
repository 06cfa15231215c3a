/*
 * Command action behind submitCommand. Each call runs submit, which validates the stored
 * tradePassword and requests verification if it is valid.
 */
package com.dordavia.tradeverify;

import rx.functions.Action0;

class TradePasswordSubmitAction implements Action0 {
    final TradePasswordViewModel viewModel;

    TradePasswordSubmitAction(TradePasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.submit();
    }
}
