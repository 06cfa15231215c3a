/*
 * Receives the single tick of the 200 ms timer that CashSupscriptionActivity.onActivityResult
 * starts after the password screen returns OK; it ignores the tick value and calls
 * viewModel.cancelAppointment().
 */
package com.dordavia.ui.cashsubscription;

class CountdownTickHandler implements rx.functions.Action1 {
    final CashSupscriptionActivity activity;

    CountdownTickHandler(CashSupscriptionActivity host){
        activity = host;
    }

    @Override
    public void call(Object tick) {
        handleTick((Long)tick);
    }

    public void handleTick(Long event){
        activity.viewModel.cancelAppointment();
    }
}
