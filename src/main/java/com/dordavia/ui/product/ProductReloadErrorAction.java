/*
 * Error callback that refreshes the product information anyway, so the page redraws from its
 * current data even when the detail update fails.
 */
package com.dordavia.ui.product;

/**
 * 出错时同样刷新页面的错误事件处理器
 */
class ProductReloadErrorAction implements rx.functions.Action1 {
    final ProductActivity activity;

    ProductReloadErrorAction(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object t) {
        onProductReloadError((Throwable) t);
    }

    public void onProductReloadError(Throwable err) {
        // The Throwable is not inspected; every error leads to the same refresh.
        activity.refreshProductInfo();
    }
}
