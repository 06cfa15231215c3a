package com.dordavia.q.withdraw;

import rx.functions.Action1;

/**
 * Keeps the entered remark in the view model.
 */
class RemarkChangeAction implements Action1<String> {
    final WithdrawViewModel viewModel;

    RemarkChangeAction(WithdrawViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(String s) {
        // Stored untrimmed; submit trims it before checking the 20-character limit.
        viewModel.remark = s;
    }
}
