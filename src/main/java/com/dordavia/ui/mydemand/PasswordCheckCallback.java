/*
 * Runs when an AddCardEvent reaches CreditRepayActivity and picks the next repayment step from the
 * loaded repay info. Without a trade password, it offers a dialog to set one. Otherwise it opens
 * either the source selection screen or the password input screen, based on how the amount
 * compares with the wallet and demand balances.
 */
package com.dordavia.ui.mydemand;

import android.content.Intent;

import com.dordavia.R;
import com.dordavia.custom.DialogUtils;
import com.dordavia.entity.RepayBeforeModel;
import com.dordavia.prefs.AmountCalculator;
import com.dordavia.credit.RepayViewModel;

class PasswordCheckCallback implements rx.functions.Action1 {
    final CreditRepayActivity activity;

    PasswordCheckCallback(final CreditRepayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        onPasswordCheck((RepayViewModel.AddCardEvent) o);
    }


    public void onPasswordCheck(RepayViewModel.AddCardEvent event) {
        // Does nothing until the repay info has loaded.
        if (activity.viewModel.repayInfo.get() == null) return;
        final RepayBeforeModel m = activity.viewModel.repayInfo.get();
        if (m.getIsTradePassword() != 1) {
            // The dialog's confirm action is SetPasswordDialogListener, which reaches the activity
            // through this callback.
            DialogUtils.showConfirmDialog(activity, activity.getText(R.string.credit_setpasswd).toString(), "去设置", new SetPasswordDialogListener(this));
        } else {
            // parseDouble throws NumberFormatException for an empty or non-numeric amount, and
            // NullPointerException for null.
            double amount = Double.parseDouble(activity.viewModel.amount);
            // Both subtract results must be strictly positive to open CreditSelectActivity with
            // selectType 0. If either is zero or negative, the flow goes straight to password
            // input.
            if (AmountCalculator.subtract(amount, m.getWalletAmount()) > 0
                    && AmountCalculator.subtract(amount, m.getDemandAmount()) > 0) {
                Intent intent = new Intent();
                intent.setClass(activity, CreditSelectActivity.class);
                intent.putExtra("amount", amount);
                intent.putExtra("walletAmount", m.getWalletAmount());
                intent.putExtra("demandAmount", m.getDemandAmount());
                intent.putExtra("selectType", 0);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setClass(activity, CreditInputPasswdActivity.class);
                intent.putExtra("amount", amount);
                intent.putExtra("walletAmount", m.getWalletAmount());
                intent.putExtra("demandAmount", m.getDemandAmount());
                intent.putExtra("passwordType", m.getIsSixPassword());
                intent.putExtra("bankId", activity.viewModel.payType.get());
                // The label joins the bank name and the last four digits inside a fixed literal
                // format.
                intent.putExtra("bankName", activity.viewModel.bankName.get() + "(尾号" + activity.viewModel.lastFourDigits.get() + ")");
                activity.startActivity(intent);
            }
        }
    }

}
