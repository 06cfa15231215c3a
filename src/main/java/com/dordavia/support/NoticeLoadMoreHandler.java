package com.dordavia.support;

import rx.functions.Action0;

/**
 * Starts the next business-report page only when no request is in flight and fewer notices are
 * held than total.
 */
class NoticeLoadMoreHandler implements Action0 {
	final NoticeListViewModel viewModel;

	NoticeLoadMoreHandler(NoticeListViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void call() {
		boolean canLoad = !viewModel.loading
				&& viewModel.notices.size() < viewModel.total;
		if (canLoad) {
			viewModel.loadNotices();
		}
	}
}
