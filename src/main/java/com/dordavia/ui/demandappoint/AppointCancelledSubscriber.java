package com.dordavia.ui.demandappoint;

import com.dordavia.appoint.AppointViewModel;

/**
 * The appointment was cancelled: says so and closes the detail.
 */
class AppointCancelledSubscriber implements rx.functions.Action1<AppointViewModel.AppointSuccessEvent> {
    final AppointDetailActivity activity;

    AppointCancelledSubscriber(AppointDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(AppointViewModel.AppointSuccessEvent event) {
        // Any AppointSuccessEvent on the bus while this screen is open closes it, after the toast.
        activity.showToast("预约已取消");
        activity.finish();
    }
}
