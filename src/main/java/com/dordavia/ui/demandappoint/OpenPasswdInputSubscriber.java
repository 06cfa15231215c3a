/*
 * When the recharge view model sends a ValidatedEvent, this subscriber opens
 * AppointInputPasswdActivity for a result and passes the amount under "saveAmount". The result
 * comes back to DemandAppointActivity with request code 1003.
 */
package com.dordavia.ui.demandappoint;

import android.content.Intent;

import com.dordavia.appoint.RechargeViewModel;

class OpenPasswdInputSubscriber implements rx.functions.Action1<RechargeViewModel.ValidatedEvent> {
    final DemandAppointActivity activity;
    OpenPasswdInputSubscriber(DemandAppointActivity activity){
        this.activity = activity;
    }

    @Override
    public void call(RechargeViewModel.ValidatedEvent validatedEvent) {
        openPasswdInput(validatedEvent);
    }

    public void openPasswdInput(RechargeViewModel.ValidatedEvent event){
        Intent intent = new Intent();
        intent.setClass(activity, AppointInputPasswdActivity.class);
        // Double.valueOf yields a Double object, and the amount is taken from the view model when
        // the event arrives, not when validation began.
        intent.putExtra("saveAmount", Double.valueOf(activity.viewModel.amount));

        activity.startActivityForResult(intent, 1003);
    }
}
