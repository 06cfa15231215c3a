package com.dordavia.q.withdraw;

import rx.functions.Action0;

/**
 * The list is scrolled to its end: the next page of bookings is loaded.
 */
class LoadMoreAction implements Action0 {
    final WithdrawViewModel viewModel;

    LoadMoreAction(WithdrawViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // true marks a next-page load rather than a first page.
        viewModel.loadRecords(true);
    }
}
