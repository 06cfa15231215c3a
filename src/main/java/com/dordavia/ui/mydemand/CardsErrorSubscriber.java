/*
 * Error handler tied to MyCreditActivity. call hands the throwable to onError, which does nothing,
 * so the error stops here.
 */
package com.dordavia.ui.mydemand;

class CardsErrorSubscriber implements rx.functions.Action1<Throwable> {
    
    final MyCreditActivity activity;
    
    CardsErrorSubscriber(MyCreditActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void call(Throwable e) {
        onError(e);
    }
    
    public void onError(Throwable e) {
    }
}
