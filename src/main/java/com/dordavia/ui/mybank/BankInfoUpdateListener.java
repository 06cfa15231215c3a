/*
 * On each BankCardChangedEvent, copies the mobile number and bank card number from the activity's
 * viewModel into its cardVerifyViewModel, so both models hold the same values afterwards.
 */
package com.dordavia.ui.mybank;

import com.dordavia.bankcard.BankCardBindModel.BankCardChangedEvent;

import rx.functions.Action1;

class BankInfoUpdateListener implements Action1<Object> {
    final BankOrMobileChangeActivity activity;

    BankInfoUpdateListener(final BankOrMobileChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object _object) {
        // The cast throws ClassCastException if the stream ever emits an object of another type.
        onBankInfoUpdated((BankCardChangedEvent) _object);
    }

    public void onBankInfoUpdated(BankCardChangedEvent event) {
        activity.cardVerifyViewModel.mobile = activity.viewModel.mobile;
        activity.cardVerifyViewModel.cardNumber = activity.viewModel.bankcardNumber;
    }
}
