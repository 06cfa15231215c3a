/*
 * Handles the product detail response for BuyViewModel: it stores the detail, derives canBuy from
 * the usable amount and then posts DetailUpdatedEvent.
 */
package com.dordavia.product.home;

import com.dordavia.entity.DetailInfo;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;
import com.dordavia.rx.RxBus;

import retrofit.Response;
import retrofit.Retrofit;

class BuyDetailCallback extends ApiCallback<ApiResult<DetailInfo>> {
    final BuyViewModel viewModel;

    BuyDetailCallback(BuyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<ApiResult<DetailInfo>> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess() && response.body() != null) {
            ApiResult<DetailInfo> result = response.body();
            // A failed call, empty body or null data changes nothing and posts no event, so canBuy
            // keeps its prior value.
            if (result.getData() != null) {
                viewModel.detail.set(result.getData());
                // The threshold is one unit: usableAmount 0 gives false, 1 or 3 gives true; both
                // fields are set before the event, so subscribers read matching values.
                if(viewModel.detail.get().getUsableAmount()>=1){
                    viewModel.canBuy.set(true);
                }else{
                    viewModel.canBuy.set(false);
                }
                RxBus.getInstance().post(viewModel.new DetailUpdatedEvent());
            }
        }
    }
}
