package com.dordavia;

import android.content.Intent;

import com.amberwhitesky.pwd.GridPasswordView;

/**
 * Once six digits are entered, goes on to the next step with them and this flow's extras.
 */
class PasswordChangedListenerForStep1 implements GridPasswordView.OnPasswordChangedListener {
    final ZRBResetTradePassStep1Activity activity;

    PasswordChangedListenerForStep1(ZRBResetTradePassStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String psw) {
    }

    @Override
    public void onMaxLength(String psw) {
        // Fires each time the entry reaches full length, so re-entering six digits opens the next
        // screen again.
        Intent intent = new Intent(activity, ZRBResetTradePassActivity.class);
        intent.putExtra("from", activity.from);
        intent.putExtra("origin", activity.origin);
        intent.putExtra("old_passwd", activity.oldPasswd);
        intent.putExtra("code", activity.code);
        intent.putExtra("six_old_passwd", psw);
        activity.startActivity(intent);
    }
}
