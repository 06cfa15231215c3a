/*
 * Rx callback that redraws the product page's buy-record list each time the buy view model reports
 * that its record items changed.
 */
package com.dordavia.ui.product;

import com.dordavia.product.home.BuyViewModel;

/**
 * 认购记录刷新事件处理器
 */
class ProductRefreshAction implements rx.functions.Action1 {
    final ProductActivity activity;

    ProductRefreshAction(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object t) {
        // The cast requires each emitted object to be a BuyItemsUpdatedEvent; the event's fields
        // are not read.
        onProductRefreshed((BuyViewModel.BuyItemsUpdatedEvent) t);
    }

    public void onProductRefreshed(BuyViewModel.BuyItemsUpdatedEvent event) {
        activity.showBuyRecords();
    }
}
