/*
 * Positive-button listener for the buy-terms dialog. It cancels the dialog and asks the purchase
 * view model to confirm the purchase, reaching the view model through the owning action's
 * activity.
 */
package com.dordavia.ui.purchase;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ContinueBuyClickListener implements DialogInterface.OnClickListener{
    final BuyTermDialogAction owner;

    ContinueBuyClickListener(BuyTermDialogAction owner) {
        this.owner = owner;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        dialog.cancel();
        owner.activity.viewModel.confirmPurchase();
    }
}
