/*
 * Rx callback that reacts to each appointment-success event by asking the product page's view
 * model to reload the product detail.
 */
package com.dordavia.ui.product;

import com.dordavia.appoint.AppointViewModel;

/**
 * 预约成功后重新加载产品详情的事件处理器
 */
class BalanceUpdateAction implements rx.functions.Action1 {
    final ProductActivity activity;

    BalanceUpdateAction(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object t) {
        // The cast means this action must only receive AppointSuccessEvent objects; any other type
        // throws ClassCastException here.
        onBalanceUpdated((AppointViewModel.AppointSuccessEvent) t);
    }

    public void onBalanceUpdated(AppointViewModel.AppointSuccessEvent event) {
        activity.viewModel.loadDetail();
    }
}
