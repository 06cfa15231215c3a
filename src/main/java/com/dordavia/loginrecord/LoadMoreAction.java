package com.dordavia.loginrecord;

import rx.functions.Action0;

class LoadMoreAction implements Action0 {

    final LoginRecordViewModel viewModel;

    LoadMoreAction(LoginRecordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Example with PAGE_SIZE 10 and totalCount 25: pages 1 to 3 load, because (4-1)*10 = 30 is not
     * below 25.
     */
    @Override
    public void call() {
        // Load the next page only when idle and more records remain
        if (!viewModel.loading && (viewModel.pageIndex - 1) * LoginRecordViewModel.PAGE_SIZE < viewModel.totalCount) {
            viewModel.loadMore();
        }
    }
}
