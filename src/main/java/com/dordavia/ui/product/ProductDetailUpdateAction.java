/*
 * Rx callback that reloads the product detail through the activity's view model whenever a
 * recharge result event arrives, whatever the result was.
 */
package com.dordavia.ui.product;

import com.dordavia.appoint.RechargeViewModel;

/**
 * 充值结果事件处理器，重新加载产品详情
 */
class ProductDetailUpdateAction implements rx.functions.Action1 {
    final ProductActivity activity;

    ProductDetailUpdateAction(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object t) {
        // The cast requires every emitted object to be a RechargeResultEvent; the event's contents
        // are not read.
        onProductDetailUpdated((RechargeViewModel.RechargeResultEvent) t);
    }

    public void onProductDetailUpdated(RechargeViewModel.RechargeResultEvent event) {
        activity.viewModel.loadDetail();
    }
}
