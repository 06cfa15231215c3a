package com.dordavia.coupon;

import rx.functions.Action0;

/**
 * Click command of the buy button.
 */
class PurchaseSubmitAction implements Action0 {
    final PurchaseViewModel viewModel;

    PurchaseSubmitAction(PurchaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // submit does nothing until the buy info has loaded.
        viewModel.submit();
    }
}
