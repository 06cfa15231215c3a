package com.dordavia;

import android.os.Handler;
import android.os.Message;

/**
 * Resend countdown: each message 1 shows the seconds left and posts the next one a second later;
 * at 0 the button is enabled again and the next send is a resend (type 1).
 */
class CountdownHandler extends Handler {
    final ResetPasswordNewTwoActivity activity;

    CountdownHandler(ResetPasswordNewTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The label shows the value before the decrement: from 60 it reads 60s down to 1s,
                // and the reset comes one second after 1s.
                if (activity.countdownSeconds > 0) {
                    activity.getCodeButton.setText("重新获取(" + activity.countdownSeconds + "s)");
                    // Each message posts the next, so only one message 1 chain may run; two would
                    // drop the count twice a second.
                    Message message = obtainMessage(1);
                    sendMessageDelayed(message, 1000);
                    activity.countdownSeconds--;
                } else {
                    activity.getCodeButton.setClickable(true);
                    activity.getCodeButton.setText("重新获取");
                    activity.getCodeButton.setBackgroundResource(R.drawable.bg_svprogresshuddefault);
                    activity.codeType = 1;
                    // No message is posted on this branch, which ends the chain.
                    activity.countdownSeconds = 60;
                }
                break;
        }
    }
}
