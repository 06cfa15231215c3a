/*
 * Error handler for a CreditRepayActivity subscription. It casts the value to Throwable and lets
 * the error pass with no effect.
 */
package com.dordavia.ui.mydemand;

class RepayErrorCallback implements rx.functions.Action1 {
    final CreditRepayActivity activity;

    RepayErrorCallback(final CreditRepayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        onError((Throwable) o);
    }


    public void onError(Throwable e) {
    }
}
