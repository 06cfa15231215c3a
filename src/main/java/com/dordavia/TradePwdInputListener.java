package com.dordavia;

import com.amberwhitesky.pwd.GridPasswordView;

/**
 * Submits the digit trade password once all six digits are entered.
 */
class TradePwdInputListener implements GridPasswordView.OnPasswordChangedListener {
    final ZRBWithdrawTwoV5Activity activity;

    TradePwdInputListener(ZRBWithdrawTwoV5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String psw) {
    }

    /**
     * Fires only when the grid is full, so partial input is never submitted; onChanged ignores
     * edits.
     */
    @Override
    public void onMaxLength(String psw) {
        activity.submitTradePwd(psw);
    }
}
