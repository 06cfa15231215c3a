/*
 * Confirm action of the set-password dialog shown by PasswordCheckCallback. It reaches the
 * activity through the host callback, opens ForgetTradePasswdActivity with from "setting" and
 * origin "credit_repay", then closes the dialog.
 */
package com.dordavia.ui.mydemand;

import android.content.DialogInterface;
import android.content.Intent;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.ui.ForgetTradePasswdActivity;

class SetPasswordDialogListener implements DialogInterface.OnClickListener {
    final PasswordCheckCallback host;

    SetPasswordDialogListener(final PasswordCheckCallback host) {
        this.host = host;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dia, int which) {
        VdsAgent.onClick(this, dia, which);
        Intent intent = new Intent();
        intent.setClass(host.activity, ForgetTradePasswdActivity.class);
        intent.putExtra("from", "setting");
        intent.putExtra("origin", "credit_repay");
        host.activity.startActivity(intent);
        // Dismissed after the new screen starts. The which index is not checked.
        dia.dismiss();
    }
}
