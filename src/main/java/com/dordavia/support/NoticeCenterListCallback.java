/*
 * Merges one page of notice-center notices into NoticeCenterViewModel and reports progress over
 * RxBus. A non-empty page sets total, replaces the list on page 1 or appends on later pages, and
 * advances page. It then posts NoticeCenterLoadingEvent, with loadedAll true once size reaches
 * total, followed by NoticeCenterRefreshEvent. An empty page posts only the refresh event. Every
 * response and every failure clears loading.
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

class NoticeCenterListCallback extends
		ApiCallback<ApiResult<NoticeList>> {
	final NoticeCenterViewModel viewModel;

	NoticeCenterListCallback(NoticeCenterViewModel viewModel) {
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
					// page still holds the number just requested. For example, requesting page 2
					// appends up to 10 notices to the first 10.
					if (this.viewModel.page > 1) {
						this.viewModel.notices.addAll(result.getList());
					} else {
						this.viewModel.notices.clear();
						this.viewModel.notices.addAll(result.getList());
					}
					this.viewModel.page++;
					// With total 12, for example: page 1 gives 10 and loadedAll is false, and page
					// 2 gives 12 and loadedAll is true.
					if (this.viewModel.notices.size() >= this.viewModel.total) {
						RxBus.getInstance()
								.post(viewModel.new NoticeCenterLoadingEvent(
										false, true));
					} else {
						RxBus.getInstance()
								.post(viewModel.new NoticeCenterLoadingEvent(
										false, false));
					}
					RxBus.getInstance()
							.post(viewModel.new NoticeCenterRefreshEvent());
				} else {
					RxBus.getInstance()
							.post(viewModel.new NoticeCenterRefreshEvent());
				}
			}
		}
	}

	@Override
	public void onFailure(Throwable throwable) {
		// Malformed JSON becomes an ErrorEvent; other failures go to ApiCallback's own onFailure.
		if (throwable instanceof JsonSyntaxException) {
			RxBus.getInstance()
					.post(new ErrorEvent(
							2000003));
		} else {
			super.onFailure(throwable);
		}
		// Cleared after the error is reported, and a refresh event is still posted.
		this.viewModel.loading = false;
		RxBus.getInstance()
				.post(viewModel.new NoticeCenterRefreshEvent());
	}
}
