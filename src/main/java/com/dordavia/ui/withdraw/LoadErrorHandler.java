/*
 * RxBus error handler for the withdraw-success stream. It ignores every Throwable, so an error
 * ends the subscription without any message to the user.
 */
package com.dordavia.ui.withdraw;

import rx.functions.Action1;

/**
 * 忽略事件流中的错误
 */
class LoadErrorHandler implements Action1<Throwable> {
    final WithDrawPreActivity activity;

    LoadErrorHandler(WithDrawPreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable event) {
        onLoadError(event);
    }

    public void onLoadError(Throwable error) {
    }
}
