/*
 * RxBus error handler for the redeem event stream. It ignores every Throwable, so the subscription
 * ends without notice.
 */
package com.dordavia.ui.withdraw;

import rx.functions.Action1;

/**
 * Ignores errors of the redeem event stream
 */
class PreErrorHandler implements Action1<Throwable> {
    final WithDrawPreActivity activity;

    PreErrorHandler(WithDrawPreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable event) {
        onPreError(event);
    }

    public void onPreError(Throwable error) {}
}
