/*
 * RxBus subscriber for withdraw-success events. It ignores the event's contents and only asks the
 * amount activity to open the password page.
 */
package com.dordavia.ui.withdraw;

import com.dordavia.withdraw.WithdrawViewModel;

import rx.functions.Action1;

/**
 * Routes the user to the input password page
 */
class VerifyHandler implements Action1<Object> {
    final WithDrawPreActivity activity;

    VerifyHandler(WithDrawPreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object event) {
        onVerifyDone((WithdrawViewModel.WithdrawSuccessEvent) event);
    }

    public void onVerifyDone(WithdrawViewModel.WithdrawSuccessEvent load) {
        activity.openPasswdPage();
    }
}
