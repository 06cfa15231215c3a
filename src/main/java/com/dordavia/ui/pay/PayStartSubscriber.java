package com.dordavia.ui.pay;

import rx.functions.Action1;

/**
 * A wallet purchase or an express payment has started: the pay screen hands over to the waiting
 * screen.
 */
class PayStartSubscriber implements Action1<Object> {
    final PayActivity activity;

    PayStartSubscriber(PayActivity activity) {
        this.activity = activity;
    }

    /**
     * Typed on Object so one subscriber serves both start events; the event itself is never read.
     */
    @Override
    public void call(Object event) {
        activity.openWaiting();
    }
}
