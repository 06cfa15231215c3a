/*
 * Error handler tied to MyDemandActivity. call passes the throwable to onError, whose body is
 * empty, so nothing further happens.
 */
package com.dordavia.ui.mydemand;

class DemandRefreshErrorSubscriber implements rx.functions.Action1<Throwable> {
    
    final MyDemandActivity activity;
    
    DemandRefreshErrorSubscriber(MyDemandActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void call(Throwable e) {
        onError(e);
    }
    
    public void onError(Throwable e) {
    }
}
