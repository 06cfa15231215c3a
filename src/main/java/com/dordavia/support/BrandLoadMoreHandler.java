/*
 * Requests the next brand page only when no request is in flight and fewer brands are held than
 * total. For example, 10 of 25 loads, while 25 of 25 does not.
 */
package com.dordavia.support;

import rx.functions.Action0;

class BrandLoadMoreHandler implements Action0 {
	final BrandPagingViewModel viewModel;

	BrandLoadMoreHandler(BrandPagingViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void call() {
		boolean canLoad = !viewModel.loading
				&& viewModel.brands.size() < viewModel.total;
		if (canLoad) {
			viewModel.loadBrands();
		}
	}
}
