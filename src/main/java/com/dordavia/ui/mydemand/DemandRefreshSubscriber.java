/*
 * After a recharge result event, reloads MyDemandActivity's assets through loadAssets. The event
 * is not inspected, so every result triggers the reload, whatever its outcome.
 */
package com.dordavia.ui.mydemand;

import com.dordavia.appoint.RechargeViewModel;

class DemandRefreshSubscriber implements rx.functions.Action1<RechargeViewModel.RechargeResultEvent> {
    
    final MyDemandActivity activity;
    
    DemandRefreshSubscriber(MyDemandActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void call(RechargeViewModel.RechargeResultEvent event) {
        refreshDemand(event);
    }
    
    public void refreshDemand(RechargeViewModel.RechargeResultEvent event) {
        activity.viewModel.loadAssets();
    }
}
