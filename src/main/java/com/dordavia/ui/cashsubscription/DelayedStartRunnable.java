/*
 * Posted by InputPasswordActivity.scheduleDelayedAction; when the delay ends it moves input focus
 * to the password view.
 */
package com.dordavia.ui.cashsubscription;

class DelayedStartRunnable implements Runnable {
    final InputPasswordActivity activity;

    DelayedStartRunnable(InputPasswordActivity host){
        activity = host;
    }

    @Override
    public void run() {
        activity.binding.passwordView.focusInput();
    }
}
