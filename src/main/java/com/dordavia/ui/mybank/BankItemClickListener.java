/*
 * Handles a tap in the bank list by selecting the tapped Bank: it shows the bank's name in the
 * bank field, stores it as selectedBank, copies its type and name into both models, and closes the
 * bank popup if it is showing.
 */
package com.dordavia.ui.mybank;

import android.view.View;
import android.widget.AdapterView;

import com.dordavia.entity.Bank;

class BankItemClickListener implements AdapterView.OnItemClickListener {
    final BankOrMobileChangeActivity activity;

    BankItemClickListener(final BankOrMobileChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id) {
        // The position indexes viewModel.banks directly, so the list must show banks in that same
        // order.
        Bank bank = activity.viewModel.banks.get(_position);
        activity.binding.editBank.setText(bank.getBankName());
        activity.selectedBank = bank;
        activity.cardVerifyViewModel.bankType = activity.selectedBank.getBankType();
        activity.viewModel.bankName = activity.selectedBank.getBankName();
        activity.viewModel.bankType = bank.getBankType();
        if (activity.bankPopup != null && activity.bankPopup.isShowing()) {
            activity.bankPopup.dismiss();
        }
    }
}
