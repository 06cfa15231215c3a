package com.dordavia.ui.withdraw;

/**
 * Refocuses the password input after a wrong password
 */
class RetryPasswdRunnable implements Runnable {
    final PasswdResultHandler handler;

    RetryPasswdRunnable(PasswdResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // Goes through the handler to reach the activity's password view.
        handler.activity.binding.passwordView.focusInput();
    }
}
