package com.dordavia.purchase;

import rx.functions.Action0;

/**
 * An invalid amount shows the validation text as a toast. A valid one clears idle and submits.
 */
class SubmitClickListener implements Action0 {

    final RechargeViewModel viewModel;

    SubmitClickListener(RechargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        if (!viewModel.validateAmount()) {
            viewModel.postToast(viewModel.text);
        } else {
            viewModel.idle.set(false);
            viewModel.submitRecharge();
        }
    }
}
