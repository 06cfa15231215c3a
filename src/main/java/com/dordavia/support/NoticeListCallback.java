/*
 * Merges one page of business-report notices into NoticeListViewModel and reports progress over
 * RxBus. A non-empty page sets total, replaces the list on page 1 or appends on later pages,
 * advances page, and posts NoticeLoadingEvent followed by NoticeRefreshEvent. An empty page posts
 * only the refresh event. Every response and every failure clears loading so load-more can run
 * again.
 */
package com.dordavia.support;

import com.google.gson.JsonSyntaxException;
import com.dordavia.entity.NoticeList;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;
import com.dordavia.rx.ErrorEvent;
import com.dordavia.rx.RxBus;

import retrofit.Response;
import retrofit.Retrofit;

class NoticeListCallback extends ApiCallback<ApiResult<NoticeList>> {
	final NoticeListViewModel viewModel;

	NoticeListCallback(NoticeListViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onResponse(Response<ApiResult<NoticeList>> response,
			Retrofit retrofit) {
		super.onResponse(response, retrofit);
		// Cleared on every response so load-more can request again.
		this.viewModel.loading = false;
		if (response.isSuccess()) {
			if (response.body() != null && response.body().getData() != null) {
				NoticeList result = response.body().getData();
				if (result.getList() != null && result.getList().size() > 0) {
					this.viewModel.total = result.getCount();
					// page is still the number just requested, since loadNotices sends it before
					// this callback increments it.
					if (this.viewModel.page > 1) {
						this.viewModel.notices.addAll(result.getList());
					} else {
						this.viewModel.notices.clear();
						this.viewModel.notices.addAll(result.getList());
					}
					this.viewModel.page++;
					// With total 15, for example: page 1 gives 10 and loadedAll is false, and page
					// 2 gives 15 and loadedAll is true.
					if (this.viewModel.notices.size() >= this.viewModel.total) {
						RxBus.getInstance().post(
								viewModel.new NoticeLoadingEvent(
										false, true));
					} else {
						RxBus.getInstance().post(
								viewModel.new NoticeLoadingEvent(
										false, false));
					}
					RxBus.getInstance().post(
							viewModel.new NoticeRefreshEvent());
				} else {
					RxBus.getInstance().post(
							viewModel.new NoticeRefreshEvent());
				}
			}
		}
	}

	@Override
	public void onFailure(Throwable throwable) {
		// Malformed JSON becomes an ErrorEvent; other failures go to ApiCallback's own onFailure.
		if (throwable instanceof JsonSyntaxException) {
			RxBus.getInstance().post(
					new ErrorEvent(2000003));
		} else {
			super.onFailure(throwable);
		}
		// Cleared on failure too, so a later load-more is accepted. A refresh event is still
		// posted.
		this.viewModel.loading = false;
		RxBus.getInstance().post(
				viewModel.new NoticeRefreshEvent());
	}
}
