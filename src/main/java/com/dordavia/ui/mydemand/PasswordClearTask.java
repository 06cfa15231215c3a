/*
 * Runnable that puts input focus back on the password view of CreditInputPasswdActivity when it
 * runs.
 */
package com.dordavia.ui.mydemand;

class PasswordClearTask implements Runnable {
    
    final CreditInputPasswdActivity activity;
    
    PasswordClearTask(CreditInputPasswdActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.binding.passwordView.focusInput();
    }
}
