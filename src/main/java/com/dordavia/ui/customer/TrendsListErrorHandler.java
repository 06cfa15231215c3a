package com.dordavia.ui.customer;

/**
 * Error handler for the brand list subscription; errors are dropped.
 */
class TrendsListErrorHandler implements rx.functions.Action1 {

    final TrendsActivity activity;

    TrendsListErrorHandler(TrendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object error) {
        onError((Throwable)error);
    }

    /**
     * Supplying this keeps RxJava from throwing for an unhandled error; the subscription still
     * ends on the error.
     */
    public void onError(Throwable e) {
        // ignore
    }
}
