/*
 * On a password-submitted event, opens MfTradePasswdStep3Activity and passes along the step 2
 * activity's context and passwords. The current activity is not finished, so it stays beneath step
 * 3.
 */
package com.dordavia.ui;

import android.content.Intent;

import com.dordavia.tradeverify.PasswordSubmitViewModel.PasswordSubmittedEvent;

import rx.functions.Action1;

class TradePasswdStep2ResultCallback implements Action1 {

    final MfTradePasswdStep2Activity activity;

    TradePasswdStep2ResultCallback(MfTradePasswdStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object data) {
        handleResult((PasswordSubmittedEvent) data);
    }

    public void handleResult(PasswordSubmittedEvent evt) {
        Intent intent = new Intent();
        intent.setClass(activity, MfTradePasswdStep3Activity.class);
        intent.putExtra("from", activity.from);
        intent.putExtra("origin", activity.origin);
        // The class extra is added only when activityClass is set, so step 3 finds it absent
        // otherwise.
        if(activity.activityClass != null)
            intent.putExtra("class", activity.activityClass);
        intent.putExtra("code", activity.code);
        // six_old_passwd is the value just typed into the step 2 input, and old_passwd is the
        // activity's oldPasswd field.
        intent.putExtra("six_old_passwd", activity.inputView.password);
        intent.putExtra("old_passwd", activity.oldPasswd);
        intent.putExtra("idcard", activity.idcard);
        activity.startActivity(intent);
    }

}
