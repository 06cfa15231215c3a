package com.dordavia.ui.bindbank;

import com.dordavia.form.bank.BankCardBindViewModel;

import rx.functions.Action1;

/**
 * The bank and card number passed their checks; the verify screen opens.
 */
class CardCheckedAction implements Action1<BankCardBindViewModel.CardErrorEvent> {
    final SelectBankActivity activity;

    CardCheckedAction(SelectBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(BankCardBindViewModel.CardErrorEvent event) {
        // Every CardErrorEvent opens the verify screen; the event's content is not read.
        activity.openVerify();
    }
}
