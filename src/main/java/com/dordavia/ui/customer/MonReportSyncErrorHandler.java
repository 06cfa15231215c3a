/*
 * Error action for the monthly read-event subscription; the error is swallowed, and under RxJava's
 * contract that subscription then ends.
 */
package com.dordavia.ui.customer;

class MonReportSyncErrorHandler implements rx.functions.Action1 {

    final MonReportActivity activity;

    MonReportSyncErrorHandler(MonReportActivity activity) {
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
