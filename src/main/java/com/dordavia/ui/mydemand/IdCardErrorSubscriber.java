/*
 * Error handler tied to AddCreditActivity. call forwards the throwable to onError, which does
 * nothing, so the failure ends here.
 */
package com.dordavia.ui.mydemand;

class IdCardErrorSubscriber implements rx.functions.Action1<Throwable> {
    
    final AddCreditActivity activity;
    
    IdCardErrorSubscriber(AddCreditActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void call(Throwable e) {
        onError(e);
    }
    
    public void onError(Throwable e) {
    }
}
