/*
 * Built like RepayErrorCallback: an Rx action for CreditRepayActivity that casts its argument to
 * Throwable and ignores it.
 */
package com.dordavia.ui.mydemand;

class RepayErrorHandler implements rx.functions.Action1 {
    final CreditRepayActivity activity;

    RepayErrorHandler(final CreditRepayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        onError((Throwable) o);
    }


    public void onError(Throwable e) {
    }
}
