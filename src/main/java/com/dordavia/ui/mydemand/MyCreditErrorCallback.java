/*
 * Error handler for MyCreditActivity's bank card error subscription. It casts the value to
 * Throwable and does nothing with it.
 */
package com.dordavia.ui.mydemand;

class MyCreditErrorCallback implements rx.functions.Action1 {
    final MyCreditActivity activity;

    MyCreditErrorCallback(final MyCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        onError((Throwable) o);
    }


    public void onError(Throwable e) {
    }
}
