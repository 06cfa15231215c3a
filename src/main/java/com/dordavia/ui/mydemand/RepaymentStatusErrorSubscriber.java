/*
 * Error handler tied to RepaymentRecordActivity. call forwards the throwable to onError, which
 * takes no action, so the failure ends right here.
 */
package com.dordavia.ui.mydemand;

class RepaymentStatusErrorSubscriber implements rx.functions.Action1<Throwable> {
    
    final RepaymentRecordActivity activity;
    
    RepaymentStatusErrorSubscriber(RepaymentRecordActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void call(Throwable e) {
        onError(e);
    }
    
    public void onError(Throwable e) {
    }
}
