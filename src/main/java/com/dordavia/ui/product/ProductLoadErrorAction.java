/*
 * Error callback for a product-page subscription that accepts a Throwable and takes no action, so
 * nothing is shown to the user.
 */
package com.dordavia.ui.product;

/**
 * 错误事件处理器，忽略错误
 */
class ProductLoadErrorAction implements rx.functions.Action1 {
    final ProductActivity activity;

    ProductLoadErrorAction(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object t) {
        // Any object passed in must be a Throwable, or this cast throws ClassCastException.
        onProductLoadError((Throwable) t);
    }

    public void onProductLoadError(Throwable err) {
    }
}
