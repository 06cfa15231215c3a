/*
 * On each ContextLoadedEvent from the recharge view model, this subscriber has
 * DemandAppointActivity redraw its views through refreshViews. It never reads the event object
 * itself.
 */
package com.dordavia.ui.demandappoint;

import com.dordavia.appoint.RechargeViewModel;

class OnLoadedSubscriber implements rx.functions.Action1<RechargeViewModel.ContextLoadedEvent>{
    final DemandAppointActivity activity;

    OnLoadedSubscriber(DemandAppointActivity activity){
        this.activity = activity;
    }

    @Override
    public void call(RechargeViewModel.ContextLoadedEvent contextLoadedEvent) {
        onLoaded(contextLoadedEvent);
    }

    public void onLoaded(RechargeViewModel.ContextLoadedEvent event){
        activity.refreshViews();
    }
}
