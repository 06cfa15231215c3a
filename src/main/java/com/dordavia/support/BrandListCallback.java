/*
 * Applies the brand/activity list response to BrandListViewModel. When the response succeeds and
 * has data, a non-empty list replaces brands and a notice fetch starts with the view model's
 * context. Malformed JSON becomes an ErrorEvent on RxBus. Other failures go to ApiCallback's own
 * onFailure.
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

class BrandListCallback extends ApiCallback<ApiResult<BrandList>> {
	final BrandListViewModel viewModel;

	BrandListCallback(BrandListViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onResponse(Response<ApiResult<BrandList>> response,
			Retrofit retrofit) {
		super.onResponse(response, retrofit);
		if (response.isSuccess() && response.body() != null
				&& response.body().getData() != null) {
			BrandList data = response.body().getData();

			// A null or empty list leaves the current brands untouched instead of clearing them.
			if (data.getBrandList() != null && data.getBrandList().size() > 0) {
				viewModel.brands.clear();
				viewModel.brands.addAll(data.getBrandList());
			}

			// Runs whenever data was present, even if the list was empty.
			NoticeChecker nc = new NoticeChecker(viewModel.context);
			nc.fetchNotices();
		}
	}

	@Override
	public void onFailure(Throwable throwable) {
		if (throwable instanceof JsonSyntaxException) {
			RxBus.getInstance().post(
					new ErrorEvent(2000003));
		} else {
			super.onFailure(throwable);
		}
	}
}
