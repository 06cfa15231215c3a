/*
 * Error callback for product-page subscriptions that accepts a Throwable and takes no action, so
 * nothing is shown to the user.
 */
package com.dordavia.ui.product;

/**
 * 错误事件处理器，忽略错误
 */
class ProductEventErrorAction implements rx.functions.Action1 {
    final ProductActivity activity;

    ProductEventErrorAction(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object t) {
        // Any object passed in must be a Throwable, or this cast throws ClassCastException.
        onProductEventError((Throwable) t);
    }

    public void onProductEventError(Throwable err) {
    }
}
