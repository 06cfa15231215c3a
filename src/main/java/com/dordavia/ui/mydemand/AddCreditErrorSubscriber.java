/*
 * Error handler tied to AddCreditActivity. call passes the throwable to onError, which takes no
 * action, so the failure ends here.
 */
package com.dordavia.ui.mydemand;

class AddCreditErrorSubscriber implements rx.functions.Action1<Throwable> {
    
    final AddCreditActivity activity;
    
    AddCreditErrorSubscriber(AddCreditActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void call(Throwable e) {
        onError(e);
    }
    
    public void onError(Throwable e) {
    }
}
