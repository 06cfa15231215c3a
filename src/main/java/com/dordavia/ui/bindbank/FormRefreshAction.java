package com.dordavia.ui.bindbank;

import com.dordavia.form.bank.BankBindViewModel;

import rx.functions.Action1;

/**
 * A form field changed; the SMS request is brought up to date.
 */
class FormRefreshAction implements Action1<BankBindViewModel.RefreshEvent> {
    final VerifyBankActivity activity;

    FormRefreshAction(VerifyBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(BankBindViewModel.RefreshEvent event) {
        // Runs on every change, copying the current form values into the SMS view model.
        activity.refreshSmsForm();
    }
}
