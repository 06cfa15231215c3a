/*
 * After an appointment success event, asks MyDemandActivity's view model to fetch the assets again
 * with loadAssets. None of the event's fields are read.
 */
package com.dordavia.ui.mydemand;

import com.dordavia.appoint.AppointViewModel;

class DemandUpdateSubscriber implements rx.functions.Action1<AppointViewModel.AppointSuccessEvent> {
    
    final MyDemandActivity activity;
    
    DemandUpdateSubscriber(MyDemandActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void call(AppointViewModel.AppointSuccessEvent event) {
        refreshDemand(event);
    }
    
    public void refreshDemand(AppointViewModel.AppointSuccessEvent event) {
        activity.viewModel.loadAssets();
    }
}
