package com.dordavia.coupon;

import rx.functions.Action1;

/**
 * Text-change command of the amount field.
 */
class PurchaseInputAction implements Action1<String> {
    final PurchaseViewModel viewModel;

    PurchaseInputAction(PurchaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(String s) {
        // Gets the full field text on each change, including an empty one.
        viewModel.onAmountChanged(s);
    }
}
