/*
 * Confirm handler for the redeem dialog that validateInput shows: it closes the dialog and posts a
 * RedeemEvent on RxBus, so whichever subscriber listens for that event carries on.
 */
package com.dordavia.withdraw;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.rx.RxBus;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final WithdrawViewModel viewModel;

    ConfirmClickListener(WithdrawViewModel withdrawViewModel) {
        this.viewModel = withdrawViewModel;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        dialog.cancel();
        RxBus.getInstance().post(this.viewModel.new RedeemEvent());
    }
}
