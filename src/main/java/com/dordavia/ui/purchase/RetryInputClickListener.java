/*
 * Negative-button listener for the buy-terms dialog. It cancels the dialog, clears the amount
 * input field, and shows the keyboard on that field so a new amount can be typed.
 */
package com.dordavia.ui.purchase;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class RetryInputClickListener implements DialogInterface.OnClickListener{
    final BuyTermDialogAction owner;

    RetryInputClickListener(BuyTermDialogAction owner) {
        this.owner = owner;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        dialog.cancel();
        owner.activity.binding.inputEdit.setText("");
        owner.activity.showKeyboard(owner.activity.binding.inputEdit);
    }
}
