/*
 * Runs on the agree command of the card-number step: it logs an analytics event, then either
 * toasts the validation message or posts CardErrorEvent(0) on RxBus.
 */
package com.dordavia.form.bank;

import android.content.Context;

import com.dordavia.rx.RxBus;

import rx.functions.Action0;

class BankAgreeAction implements Action0 {
    final BankCardBindViewModel owner;
    final Context context;


    BankAgreeAction(BankCardBindViewModel owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void call() {
        com.umeng.analytics.MobclickAgent.onEvent(context, "Bank1_Agree");
        // isValid writes the failure reason into owner.text, so it must run before postToast reads
        // that field.
        if (!owner.isValid()) {
            owner.postToast(owner.text);
            return;
        }
        RxBus.getInstance().post(owner.new CardErrorEvent(0));
    }
}
