package com.dordavia.product.home;

import rx.functions.Action0;

/**
 * Load-more trigger wrapped in loadMoreHelper.
 */
class LoadMoreAction implements Action0 {
    final ProductListViewModel viewModel;

    LoadMoreAction(ProductListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // Only request the next page when idle and not all items are loaded yet
        if (!viewModel.loading && (viewModel.page - 1) * viewModel.PAGE_SIZE < viewModel.total) {
            viewModel.loadProducts();
        }
    }
}
