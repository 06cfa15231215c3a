/*
 * Drives a one-second countdown on the verification-code button of ZRBSetTradePassActivity. Each
 * message with what 1 lowers countdownSeconds, shows the seconds left on the button and posts the
 * next message one second later. When the count reaches zero, the button is made clickable again
 * and offers a voice retry. countdownSeconds is reset to 60 and countdown to 1. Messages with any
 * other what are ignored.
 */
package com.dordavia;

import android.os.Handler;
import android.os.Message;

class CodeCountdownHandler extends Handler {

    final ZRBSetTradePassActivity setTradePassActivity;

        CodeCountdownHandler(ZRBSetTradePassActivity setTradePassActivity) {
            this.setTradePassActivity = setTradePassActivity;
        }

        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case 1:
                    setTradePassActivity.countdownSeconds--;
                    setTradePassActivity.getAuthButton.setText(setTradePassActivity.countdownSeconds + "秒后重新获取");
                    // Example: starting from 60, the first message shows 59. The sixtieth message
                    // brings the count to 0 and runs the reset branch instead of posting another
                    // message.
                    if (setTradePassActivity.countdownSeconds > 0) {
                        Message m = setTradePassActivity.countdownHandler.obtainMessage(1);
                        setTradePassActivity.countdownHandler.sendMessageDelayed(m, 1000);
                    } else {
                        setTradePassActivity.getAuthButton.setClickable(true);
                        setTradePassActivity.getAuthButton.setBackgroundResource(R.drawable.btn_reg_normal);
                        setTradePassActivity.getAuthButton.setText("未收到,语音获取");
                        setTradePassActivity.countdownSeconds = 60;
                        setTradePassActivity.countdown = 1;
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
}
