/*
 * Error handler tied to AddCreditActivity. call passes the throwable to onError, whose body is
 * empty, so nothing further happens.
 */
package com.dordavia.ui.mydemand;

class PhoneInputErrorSubscriber implements rx.functions.Action1<Throwable> {
    
    final AddCreditActivity activity;
    
    PhoneInputErrorSubscriber(AddCreditActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void call(Throwable e) {
        onError(e);
    }
    
    public void onError(Throwable e) {
    }
}
