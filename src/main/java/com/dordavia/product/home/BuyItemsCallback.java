/*
 * Replaces BuyViewModel.buyItems with the list from a successful buy-list response and posts
 * BuyItemsUpdatedEvent on RxBus.
 */
package com.dordavia.product.home;

import com.dordavia.entity.BuyItemList;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;
import com.dordavia.rx.RxBus;

import retrofit.Response;
import retrofit.Retrofit;

class BuyItemsCallback extends ApiCallback<ApiResult<BuyItemList>> {
    final BuyViewModel viewModel;

    BuyItemsCallback(BuyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<ApiResult<BuyItemList>> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess() && response.body() != null) {
            ApiResult<BuyItemList> result = response.body();
            // Only a non-empty list replaces the items; a null or empty list keeps the previous
            // entries and posts no event, so this callback never leaves buyItems empty after
            // holding data.
            if (result.getData() != null
                    && result.getData().getList() != null
                    && result.getData().getList().size() > 0) {
                viewModel.buyItems.clear();
                viewModel.buyItems.addAll(result.getData().getList());
                RxBus.getInstance().post(viewModel.new BuyItemsUpdatedEvent());
            }
        }
    }
}
