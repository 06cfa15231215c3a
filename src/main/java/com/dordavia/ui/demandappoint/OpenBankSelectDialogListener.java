/*
 * Handles the confirm button of the dialog ShowDialogSubscriber shows for event code 102. It
 * starts SelectBankActivity from DemandAppointActivity and then dismisses the dialog.
 */
package com.dordavia.ui.demandappoint;

import android.content.DialogInterface;
import android.content.Intent;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.ui.bindbank.SelectBankActivity;

class OpenBankSelectDialogListener implements DialogInterface.OnClickListener{
    final ShowDialogSubscriber owner;

    OpenBankSelectDialogListener(ShowDialogSubscriber target){
        owner = target;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        VdsAgent.onClick(this, dialogInterface, i);
        Intent intent = new Intent(owner.activity, SelectBankActivity.class);
        // "from" is put as an int here, while OpenForgetPasswdDialogListener puts the same key as
        // a String, so each started screen must read it with the matching type.
        intent.putExtra("from", 2006);

        owner.activity.startActivity(intent);
        dialogInterface.dismiss();
    }
}
