/*
 * Error handler tied to RepaymentRecordActivity. call passes the throwable to onError, whose body
 * is empty, so nothing further happens with it.
 */
package com.dordavia.ui.mydemand;

class RepaymentRecordsErrorSubscriber implements rx.functions.Action1<Throwable> {
    
    final RepaymentRecordActivity activity;
    
    RepaymentRecordsErrorSubscriber(RepaymentRecordActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void call(Throwable e) {
        onError(e);
    }
    
    public void onError(Throwable e) {
    }
}
