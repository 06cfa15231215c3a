/*
 * Posted task on the third trade-password step whose only action is calling focusInput on the
 * password input widget.
 */
package com.dordavia.ui;

class TradePasswdStep3ClearInputRunnable implements Runnable {
        final MfTradePasswdStep3Activity activity;

        TradePasswdStep3ClearInputRunnable(MfTradePasswdStep3Activity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.binding.passwordInput.focusInput();
        }
    }
