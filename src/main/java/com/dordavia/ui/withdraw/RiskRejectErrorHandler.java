package com.dordavia.ui.withdraw;

import rx.functions.Action1;

/**
 * Error side of the face-verification subscription; errors are swallowed.
 */
class RiskRejectErrorHandler implements Action1<Throwable> {
    final WithDrawPreActivity activity;

    RiskRejectErrorHandler(WithDrawPreActivity activity) {
        this.activity = activity;
    }

    /**
     * Having an error handler keeps RxJava from throwing OnErrorNotImplementedException; the
     * subscription simply ends.
     */
    @Override
    public void call(Throwable error) {
    }
}
