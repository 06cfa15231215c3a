/*
 * Runnable that moves input focus to the activity's passwordView. The activity posts it after a
 * delay.
 */
package com.dordavia.ui.withdraw;

/**
 * 延时让密码输入框获取焦点
 */
class ClearPasswdRunnable implements Runnable {
    final WithDrawInputPasswdActivity activity;

    ClearPasswdRunnable(WithDrawInputPasswdActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.binding.passwordView.focusInput();
    }
}
