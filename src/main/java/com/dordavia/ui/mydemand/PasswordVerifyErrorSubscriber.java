/*
 * Error handler tied to CreditInputPasswdActivity. call forwards the throwable to onError, which
 * takes no action, so the failure ends here.
 */
package com.dordavia.ui.mydemand;

class PasswordVerifyErrorSubscriber implements rx.functions.Action1<Throwable> {
    
    final CreditInputPasswdActivity activity;
    
    PasswordVerifyErrorSubscriber(CreditInputPasswdActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void call(Throwable e) {
        onError(e);
    }
    
    public void onError(Throwable e) {
    }
}
