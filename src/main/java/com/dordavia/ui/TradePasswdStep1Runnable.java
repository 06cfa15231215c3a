/*
 * Runnable that moves input focus to MfTradePasswdStep1Activity's password view when run.
 */
package com.dordavia.ui;

class TradePasswdStep1Runnable implements Runnable {

    final MfTradePasswdStep1Activity activity;

    TradePasswdStep1Runnable(MfTradePasswdStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.passwordView.focusInput();
    }
}
