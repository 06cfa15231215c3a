/*
 * Handles the withdraw-order detail response for CashSubscriptionViewModel. On a successful HTTP
 * response with a body, a nonzero errorNo copies the error message into the view model's inherited
 * text field. The returned data is then published into records in either case.
 */
package com.dordavia.q.withdraw;

import com.dordavia.entity.CashSubscriptionRecordItem;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;

import retrofit.Response;
import retrofit.Retrofit;

class CashSubscriptionCallback extends
		ApiCallback<ApiResult<CashSubscriptionRecordItem>> {
	final CashSubscriptionViewModel viewModel;

	CashSubscriptionCallback(CashSubscriptionViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onResponse(
			Response<ApiResult<CashSubscriptionRecordItem>> response,
			Retrofit retrofit) {
		super.onResponse(response, retrofit);
		if (response.isSuccess() && response.body() != null) {
			ApiResult<CashSubscriptionRecordItem> apiResult = response.body();
			if (apiResult.getErrorNo() != 0) {
				viewModel.text = apiResult.getErrorMessage();
			}
			viewModel.records.set(apiResult.getData());
		}
	}
}
