package com.dordavia;

import com.amberwhitesky.pwd.GridPasswordView;

/**
 * Keeps the entered new trade password for the confirm tap.
 */
class PasswordChangedListenerForTradePass implements GridPasswordView.OnPasswordChangedListener {
    final ZRBResetTradePassActivity activity;

    PasswordChangedListenerForTradePass(ZRBResetTradePassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String psw) {
        // Updated on every change, not only when full, so newPasswd can hold a partial entry at
        // confirm time.
        activity.newPasswd = psw;
    }

    @Override
    public void onMaxLength(String psw) {
        activity.newPasswd = psw;
    }
}
