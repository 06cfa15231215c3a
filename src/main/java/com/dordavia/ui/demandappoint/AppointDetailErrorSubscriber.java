package com.dordavia.ui.demandappoint;

/**
 * Error handler of the detail screen's stream; errors are dropped.
 */
class AppointDetailErrorSubscriber implements rx.functions.Action1<Throwable> {
    final AppointDetailActivity activity;

    AppointDetailErrorSubscriber(AppointDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
    }
}
