/*
 * Rx callback that refreshes the product information shown by the activity each time a
 * detail-updated event arrives from the buy view model.
 */
package com.dordavia.ui.product;

import com.dordavia.product.home.BuyViewModel;

/**
 * 详情更新后刷新页面的事件处理器
 */
class ProductReloadAction implements rx.functions.Action1 {
    final ProductActivity activity;

    ProductReloadAction(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object t) {
        // The cast requires each emitted object to be a DetailUpdatedEvent; the event's fields are
        // not read.
        onProductReloaded((BuyViewModel.DetailUpdatedEvent) t);
    }

    public void onProductReloaded(BuyViewModel.DetailUpdatedEvent event) {
        activity.refreshProductInfo();
    }
}
