package com.dordavia.ui.customer;

/**
 * Error handler for the read-sync subscription; errors are dropped.
 */
class NoticeSyncErrorHandler implements rx.functions.Action1 {

    final NoticeActivity activity;

    NoticeSyncErrorHandler(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object error) {
        // This is a raw Action1, so the argument is cast. Anything that is not a Throwable throws
        // ClassCastException.
        onError((Throwable)error);
    }

    public void onError(Throwable e) {
        // ignore
    }
}
