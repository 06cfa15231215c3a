/*
 * Error callback for the quick-invest page that receives a Throwable from a subscription and takes
 * no action on it.
 */
package com.dordavia.ui.product;

/**
 * 快投页面错误事件处理器
 */
class KuaiProductErrorAction2 implements rx.functions.Action1 {
    final KuaiProductActivity activity;

    KuaiProductErrorAction2(KuaiProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object t) {
        // Any object passed in must be a Throwable, or this cast throws ClassCastException.
        onKuaiProductError((Throwable) t);
    }

    public void onKuaiProductError(Throwable err) {
    }
}
