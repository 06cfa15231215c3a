/*
 * Handles the check of the current trade password on MfTradePasswdStep1Activity. An error shows
 * the input model's message, clears the password view for password type 1 and rechecks the
 * password type. Success opens MfTradePasswdStep2Activity with the entered password and closes
 * this screen.
 */
package com.dordavia.ui;

import android.content.Intent;

import com.dordavia.R;
import com.dordavia.tradeverify.TradePasswordViewModel.TradePasswordResultEvent;

import rx.functions.Action1;

class TradePasswdStep1ResultCallback implements Action1 {

    final MfTradePasswdStep1Activity activity;

    TradePasswdStep1ResultCallback(MfTradePasswdStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object data) {
        handleResult((TradePasswordResultEvent) data);
    }

    public void handleResult(final TradePasswordResultEvent evt) {
        int errNo = evt.getErrNo();
        if(errNo != 0) {
            activity.showToast(activity.passwdInputView.text);
            // Only password type 1 gets the error background and the cleared password view, but
            // checkPasswdType runs for any error.
            if(activity.passwdInputView.passwordType.get() == 1)
            {
                activity.binding.passwordView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.passwd_error_bg));
                activity.binding.passwordView.setPassword("");
            }
            activity.checkPasswdType();
        }
        else {
            Intent intent = new Intent();
            intent.setClass(activity, MfTradePasswdStep2Activity.class);
            intent.putExtra("from", 10001);
            // The activity's own from value is passed on as origin, while from is set to 10001 for
            // the next step.
            intent.putExtra("origin", activity.from);
            intent.putExtra("old_passwd", activity.passwdInputView.tradePassword);
            activity.startActivity(intent);
            activity.finish();
        }
    }

}
