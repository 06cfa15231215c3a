package com.dordavia.ui.bindbank;

import com.dordavia.form.bank.BankListViewModel;

import rx.functions.Action1;

/**
 * A bank row was tapped.
 */
class BankPickedAction implements Action1<BankListViewModel.BankSelectedEvent> {
    final BankListActivity activity;

    BankPickedAction(BankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(BankListViewModel.BankSelectedEvent event) {
        // The event's content is not read; returnBank takes the bank from the view model.
        activity.returnBank();
    }
}
