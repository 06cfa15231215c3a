/*
 * Error handler tied to MyDemandActivity. call forwards the throwable to onError, which takes no
 * action, so the failure ends here.
 */
package com.dordavia.ui.mydemand;

class DemandAssertErrorSubscriber implements rx.functions.Action1<Throwable> {
    
    final MyDemandActivity activity;
    
    DemandAssertErrorSubscriber(MyDemandActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void call(Throwable e) {
        onError(e);
    }
    
    public void onError(Throwable e) {
    }
}
