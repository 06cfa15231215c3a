/*
 * Starts the next notice-center page only when no request is in flight and fewer notices are held
 * than total. For example, 10 of 12 loads, while 12 of 12 does not.
 */
package com.dordavia.support;

import rx.functions.Action0;

class NoticeCenterLoadMoreHandler implements Action0 {
	final NoticeCenterViewModel viewModel;

	NoticeCenterLoadMoreHandler(NoticeCenterViewModel viewModel) {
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
