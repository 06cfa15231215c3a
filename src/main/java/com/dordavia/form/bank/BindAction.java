/*
 * Runs on the bind command: logs an analytics event, then either toasts the validation message or
 * calls bind on the view model.
 */
package com.dordavia.form.bank;

import android.content.Context;

import rx.functions.Action0;

class BindAction implements Action0 {
    final BankBindViewModel owner;
    final Context context;


    BindAction(BankBindViewModel owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void call() {
        com.umeng.analytics.MobclickAgent.onEvent(context, "Bank2_Agree");
        // isValid must run first, because it sets the owner's text that postToast shows.
        if (!owner.isValid()) {
            owner.postToast(owner.text);
            return;
        }
        owner.bind();
    }
}
