/*
 * Merges one page of brands into BrandPagingViewModel and reports progress over RxBus. A non-empty
 * page sets total, replaces the list on page 1 or appends on later pages, and advances page. It
 * then posts BrandPagingLoadingEvent, whose loadedAll compares the list size with total, followed
 * by BrandPageEvent and a notice fetch. An empty page posts only BrandPageEvent and leaves page
 * unchanged.
 */
package com.dordavia.support;

import com.google.gson.JsonSyntaxException;
import com.dordavia.entity.BrandList;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;
import com.dordavia.rx.ErrorEvent;
import com.dordavia.rx.RxBus;
import com.dordavia.service.NoticeChecker;

import retrofit.Response;
import retrofit.Retrofit;

class BrandPagingCallback extends ApiCallback<ApiResult<BrandList>> {
	final BrandPagingViewModel viewModel;

	BrandPagingCallback(BrandPagingViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onResponse(Response<ApiResult<BrandList>> response,
			Retrofit retrofit) {
		super.onResponse(response, retrofit);
		// Cleared on every response, so load-more can run again after a failure.
		this.viewModel.loading = false;
		if (response.isSuccess()) {
			if (response.body() != null && response.body().getData() != null) {
				BrandList result = response.body().getData();
				if (result.getBrandList() != null && result.getBrandList().size() > 0) {
					this.viewModel.total = result.getCount();
					// page still holds the number just requested, because loadBrands sent it
					// before this increment. Page 1 replaces the list, so a first load starts
					// empty.
					if (this.viewModel.page > 1) {
						this.viewModel.brands.addAll(result.getBrandList());
					} else {
						this.viewModel.brands.clear();
						this.viewModel.brands.addAll(result.getBrandList());
					}
					// Advances only after a non-empty page, so the next loadBrands asks for the
					// following pn.
					this.viewModel.page++;
					// With total 25, for example: after pages 1 and 2 the size is 20 and loadedAll
					// is false. Page 3 brings the size to 25 and loadedAll becomes true.
					if (this.viewModel.brands.size() >= this.viewModel.total) {
						RxBus.getInstance().post(
								viewModel.new BrandPagingLoadingEvent(
										false, true));
					} else {
						RxBus.getInstance().post(
								viewModel.new BrandPagingLoadingEvent(
										false, false));
					}
					RxBus.getInstance().post(
							viewModel.new BrandPageEvent());

					NoticeChecker nc = new NoticeChecker(viewModel.context);
					nc.fetchNotices();
				} else {
					RxBus.getInstance().post(
							viewModel.new BrandPageEvent());
				}
			}
		} else {
			// An unsuccessful status still ends the loading state for subscribers, with loadedAll
			// false.
			RxBus.getInstance().post(
					viewModel.new BrandPagingLoadingEvent(false, false));
		}
	}

	@Override
	public void onFailure(Throwable throwable) {
		// Cleared before the event is posted so that a later load-more is accepted.
		this.viewModel.loading = false;
		RxBus.getInstance().post(
				viewModel.new BrandPagingLoadingEvent(false, false));
		if (throwable instanceof JsonSyntaxException) {
			RxBus.getInstance().post(
					new ErrorEvent(2000003));
		} else {
			super.onFailure(throwable);
		}
	}
}
