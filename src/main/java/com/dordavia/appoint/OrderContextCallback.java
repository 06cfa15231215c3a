/*
 * Loads the purchase context into RechargeViewModel: on success it replaces orderContext, copies
 * the remaining buyable amount into the bound demandAmountLeft field and posts ContextLoadedEvent;
 * a server error becomes a toast.
 */
package com.dordavia.appoint;

import com.dordavia.rx.RxBus;
import com.dordavia.entity.OrderContext;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;

import retrofit.Response;
import retrofit.Retrofit;

class OrderContextCallback extends ApiCallback<ApiResult<OrderContext>> {
    final RechargeViewModel viewModel;

    OrderContextCallback(RechargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<ApiResult<OrderContext>> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess() && response.body() != null) {
            ApiResult<OrderContext> result = response.body();
            if (result.getErrorNo() == 0) {
                // With null data nothing changes, so validateAmount keeps checking against the
                // previous context, which is the empty default before any load.
                if (result.getData() != null) {
                    viewModel.orderContext = result.getData();
                    // validateAmount compares the input with this value truncated to whole units.
                    viewModel.demandAmountLeft.set(viewModel.orderContext.getDemandAmountLeft());
                    RxBus.getInstance().post(viewModel.new ContextLoadedEvent());
                }
            } else {
                viewModel.postToast(result.getErrorMessage());
            }
        }
    }


}
