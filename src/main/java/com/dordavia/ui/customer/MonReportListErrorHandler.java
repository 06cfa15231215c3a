/*
 * Error action for the monthly list refresh subscription; the error is dropped and, under RxJava's
 * contract, that subscription then ends.
 */
package com.dordavia.ui.customer;

class MonReportListErrorHandler implements rx.functions.Action1 {

    final MonReportActivity activity;

    MonReportListErrorHandler(MonReportActivity activity) {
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
