/*
 * Error handler tied to MyDemandActivity. call forwards the throwable to onError, which takes no
 * action, so the failure stops here.
 */
package com.dordavia.ui.mydemand;

class DemandUpdateErrorSubscriber implements rx.functions.Action1<Throwable> {
    
    final MyDemandActivity activity;
    
    DemandUpdateErrorSubscriber(MyDemandActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void call(Throwable e) {
        onError(e);
    }
    
    public void onError(Throwable e) {
    }
}
