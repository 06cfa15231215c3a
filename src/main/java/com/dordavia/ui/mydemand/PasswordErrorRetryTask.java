/*
 * Puts focus back on the password view. PasswordVerifySubscriber posts it 600 ms after a rejected
 * password is cleared.
 */
package com.dordavia.ui.mydemand;

class PasswordErrorRetryTask implements Runnable {
    
    final PasswordVerifySubscriber owner;
    
    PasswordErrorRetryTask(PasswordVerifySubscriber owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        owner.activity.binding.passwordView.focusInput();
    }
}
