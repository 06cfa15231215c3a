/*
 * Error handler tied to MyCreditActivity. call forwards the throwable to onError, which does
 * nothing, so the failure stops here.
 */
package com.dordavia.ui.mydemand;

class ReloadErrorSubscriber implements rx.functions.Action1<Throwable> {
    
    final MyCreditActivity activity;
    
    ReloadErrorSubscriber(MyCreditActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void call(Throwable e) {
        onError(e);
    }
    
    public void onError(Throwable e) {
    }
}
