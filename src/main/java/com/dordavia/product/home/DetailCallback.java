/*
 * Stores the product detail from a successful response in DetailViewModel.detail and announces it
 * with DetailUpdatedEvent on RxBus.
 */
package com.dordavia.product.home;

import com.dordavia.entity.DetailInfo;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;
import com.dordavia.rx.RxBus;

import retrofit.Response;
import retrofit.Retrofit;

class DetailCallback extends ApiCallback<ApiResult<DetailInfo>> {
    final DetailViewModel viewModel;

    DetailCallback(DetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<ApiResult<DetailInfo>> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess() && response.body() != null) {
            ApiResult<DetailInfo> result = response.body();
            // A failed call, empty body or null data leaves the previous detail in place and posts
            // nothing.
            if (result.getData() != null) {
                viewModel.detail.set(result.getData());
                RxBus.getInstance().post(viewModel.new DetailUpdatedEvent());
            }
        }
    }
}
