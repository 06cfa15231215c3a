/*
 * Redeem button handler for the dialog validateInput shows when the amount exceeds canWithdraw: it
 * closes the dialog and opens ZRBRedemCurrentActivity with the redeem amount.
 */
package com.dordavia.withdraw;

import android.content.DialogInterface;
import android.content.Intent;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.ZRBRedemCurrentActivity;

class RedeemClickListener implements DialogInterface.OnClickListener {

    final WithdrawViewModel viewModel;
    final String amount;

    RedeemClickListener(WithdrawViewModel withdrawViewModel, String amount) {
        this.viewModel = withdrawViewModel;
        // amount is the figure validateInput formatted with formatCeil2, passed on unchanged as a
        // String extra.
        this.amount = amount;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        dialog.cancel();
        Intent intent = new Intent();
        intent.setClass(this.viewModel.activity, ZRBRedemCurrentActivity.class);
        intent.putExtra("from", "withdraw");
        intent.putExtra("amount", amount);
        this.viewModel.activity.startActivity(intent);
    }
}
