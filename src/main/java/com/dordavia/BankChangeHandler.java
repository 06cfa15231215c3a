package com.dordavia;

import android.os.Handler;
import android.os.Message;

/**
 * Code resend countdown: each message 1 shows the seconds left and posts the next one a second
 * later; at 0 the button is enabled again and the next request is a resend (type 1).
 */
class BankChangeHandler extends Handler {
    final ZRBV3BankChangeActivity activity;

    BankChangeHandler(ZRBV3BankChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The label shows the value before the decrement: from 60 it reads 60s down to 1s,
                // and the reset comes one second after 1s.
                if (activity.countdown > 0) {
                    activity.getAuthButton.setText("重新获取(" + activity.countdown + "s)");
                    // Each message posts the next, so only one message 1 chain may run; two would
                    // drop the count twice a second.
                    Message message = obtainMessage(1);
                    sendMessageDelayed(message, 1000);
                    activity.countdown--;
                } else {
                    activity.getAuthButton.setClickable(true);
                    activity.getAuthButton.setText("重新获取");
                    activity.getAuthButton.setBackgroundResource(R.drawable.btn_reg_normal);
                    activity.authType = 1;
                    activity.countdown = 60;
                }
                break;
        }
    }
}
