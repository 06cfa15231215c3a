/*
 * Handles the confirm button of the dialog ShowDialogSubscriber shows for event code 103. It
 * starts ForgetTradePasswdActivity with "from" and "origin" String extras and then dismisses the
 * dialog.
 */
package com.dordavia.ui.demandappoint;

import android.content.DialogInterface;
import android.content.Intent;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.ui.ForgetTradePasswdActivity;

class OpenForgetPasswdDialogListener implements DialogInterface.OnClickListener{
    final ShowDialogSubscriber owner;

    OpenForgetPasswdDialogListener(ShowDialogSubscriber target){
        owner = target;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        VdsAgent.onClick(this, dialogInterface, i);
        Intent intent = new Intent();
        intent.setClass(owner.activity, ForgetTradePasswdActivity.class);
        intent.putExtra("from", "setting");
        intent.putExtra("origin", "demand_appoint");

        // The new screen is started before the dismiss call, so the dialog is closed only after
        // the launch has been requested.
        owner.activity.startActivity(intent);
        dialogInterface.dismiss();
    }
}
