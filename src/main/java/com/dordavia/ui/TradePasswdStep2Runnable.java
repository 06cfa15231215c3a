/*
 * Runnable that moves input focus to MfTradePasswdStep2Activity's password input when run.
 */
package com.dordavia.ui;

class TradePasswdStep2Runnable implements Runnable {

    final MfTradePasswdStep2Activity activity;

    TradePasswdStep2Runnable(MfTradePasswdStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.passwordInput.focusInput();
    }
}
