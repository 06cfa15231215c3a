/*
 * Runs when MyDemandActivity's assets load and reads the usable amount and the preemption amount
 * from the loaded DemandAssert.
 */
package com.dordavia.ui.mydemand;

import com.dordavia.entity.DemandAssert;
import com.dordavia.credit.DemandAssetsViewModel;

class DemandAssertSubscriber implements rx.functions.Action1<DemandAssetsViewModel.AssetsLoadedEvent> {
    
    final MyDemandActivity activity;
    
    DemandAssertSubscriber(MyDemandActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void call(DemandAssetsViewModel.AssetsLoadedEvent event) {
        showDemandAssert(event);
    }
    
    public void showDemandAssert(DemandAssetsViewModel.AssetsLoadedEvent event) {
        //真实资产、抢占金额
        if (activity.viewModel.assets.get() != null) {
            DemandAssert da = activity.viewModel.assets.get();
            da.getPlatUsableAmount();
            da.getPreemptionAmount();
        }
    }
}
