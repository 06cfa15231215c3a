/*
 * Runs when the bank list has loaded. If there is exactly one bank, it is selected automatically;
 * if there are several, the picker button is shown so the user can choose.
 */
package com.dordavia.ui.mybank;

import android.view.View;

import com.dordavia.bankcard.BankCardBindModel.BankListLoadedEvent;

import rx.functions.Action1;

class BankListLoadListener implements Action1<Object> {
    final BankOrMobileChangeActivity activity;

    BankListLoadListener(final BankOrMobileChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object _object) {
        onBankListLoaded((BankListLoadedEvent) _object);
    }

    public void onBankListLoaded(BankListLoadedEvent event) {
        // A null or empty list changes nothing, and the picker button keeps its current
        // visibility.
        if (activity.viewModel.banks != null && activity.viewModel.banks.size() != 0) {
            // With one bank, for example a list of size 1, banks.get(0) is applied the same way a
            // list tap would apply it, and the picker button is hidden because there is nothing to
            // choose.
            if (activity.viewModel.banks.size() == 1) {
                activity.selectedBank = activity.viewModel.banks.get(0);
                activity.binding.editBank.setText(activity.selectedBank.getBankName());
                activity.binding.btnSelectBank.setVisibility(View.GONE);
                activity.cardVerifyViewModel.bankType = activity.selectedBank.getBankType();
                activity.viewModel.bankName = activity.selectedBank.getBankName();
                activity.viewModel.bankType = activity.selectedBank.getBankType();
            } else {
                activity.binding.btnSelectBank.setVisibility(View.VISIBLE);
            }
        }
    }
}
