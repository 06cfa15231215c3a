/*
 * Button handler for the trade-password alert shown by AccountPasswordSubscriber. It starts
 * ForgetTradePasswdActivity from the account fragment, tagged with "from" and "origin" extras, and
 * then dismisses the dialog.
 */
package com.dordavia.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.ui.ForgetTradePasswdActivity;

class ForgetPasswordDialogClickListener implements
        DialogInterface.OnClickListener {

    final AccountPasswordSubscriber subscriber;

    ForgetPasswordDialogClickListener(AccountPasswordSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        Intent intent = new Intent();
        intent.setClass(subscriber.fragment.getActivity(),
                ForgetTradePasswdActivity.class);
        intent.putExtra("from", "account_modify");
        intent.putExtra("origin", "account");
        subscriber.fragment.startActivity(intent);

        // Dismissal comes after startActivity, so the dialog stays open until the new screen has
        // been requested.
        dialog.dismiss();
    }

}
