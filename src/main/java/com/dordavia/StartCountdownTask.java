package com.dordavia;

/**
 * Locks the resend button and starts its countdown for the code sent by step one.
 */
class StartCountdownTask implements Runnable {
    final ResetPasswordNewTwoActivity activity;

    StartCountdownTask(ResetPasswordNewTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The button is locked before the countdown starts, so the code cannot be resent
        // meanwhile.
        activity.getCodeButton.setClickable(false);
        activity.getCodeButton.setBackgroundResource(R.drawable.btn_calculate);
        activity.countdownHandler.sendEmptyMessage(1);
    }
}
