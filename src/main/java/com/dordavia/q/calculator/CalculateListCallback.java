package com.dordavia.q.calculator;

import com.dordavia.model.CalculateList;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;
import com.dordavia.rx.RxBus;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * Products of index/CalculateInfo for the calculator.
 */
class CalculateListCallback extends ApiCallback<ApiResult<CalculateList>> {
    final CalculatorViewModel viewModel;

    CalculateListCallback(CalculatorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<ApiResult<CalculateList>> response, Retrofit retrofit) {
        // The base callback runs first, even when the body turns out to be null.
        super.onResponse(response, retrofit);
        ApiResult<CalculateList> result = response.body();
        // A missing body leaves the products as they were and shows nothing.
        if (result == null) {
            return;
        }
        if (result.getErrorNo() != 0) {
            viewModel.postToast(result.getErrorMessage());
        } else if (result.getData() != null && result.getData().getProductList() != null) {
            // Replaces the list rather than appending to it. An empty product list still empties
            // it.
            viewModel.products.clear();
            viewModel.products.addAll(result.getData().getProductList());
            // Posted only after a successful load. A null product list posts nothing and keeps the
            // old products.
            RxBus.getInstance().post(viewModel.new CalculatorUpdatedEvent());
        }
    }
}
