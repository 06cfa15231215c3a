/*
 * Error action for the notice list refresh subscription; the error is discarded and, under
 * RxJava's contract, that subscription ends.
 */
package com.dordavia.ui.customer;

class NoticeListErrorHandler implements rx.functions.Action1 {

    final NoticeActivity activity;

    NoticeListErrorHandler(NoticeActivity activity) {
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
