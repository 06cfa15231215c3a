/*
 * Error action for the feedback result subscription; it drops the error, after which, under
 * RxJava's contract, that subscription receives nothing more.
 */
package com.dordavia.ui.customer;

class FeedBackErrorHandler implements rx.functions.Action1 {

    final FeedBackActivity activity;

    FeedBackErrorHandler(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object error) {
        onError((Throwable)error);
    }

    public void onError(Throwable e) {
        // ignore
    }
}
