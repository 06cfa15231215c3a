package com.dordavia.ui.bindbank;

import com.dordavia.form.bank.BankListViewModel;

import rx.functions.Action1;

/**
 * Shows the message of a failed bank list load.
 */
class BankListMessageAction implements Action1<BankListViewModel.BankListMessageEvent> {
    final BankListActivity activity;

    BankListMessageAction(BankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(BankListViewModel.BankListMessageEvent event) {
        // Only the message is shown; this screen stays open.
        activity.showToast(event.message);
    }
}
