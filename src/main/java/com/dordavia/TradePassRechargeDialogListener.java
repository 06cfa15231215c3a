/*
 * Button handler for a dialog in ZRBSetTradePassActivity. It cancels the dialog and starts
 * MainActivity with a from extra of "recharge". The password activity is not finished, so it stays
 * in the back stack.
 */
package com.dordavia;

import android.content.DialogInterface;
import android.content.Intent;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class TradePassRechargeDialogListener implements DialogInterface.OnClickListener {

    final ZRBSetTradePassActivity setTradePassActivity;

        TradePassRechargeDialogListener(ZRBSetTradePassActivity setTradePassActivity) {
            this.setTradePassActivity = setTradePassActivity;
        }

        @Override
        @Instrumented
        public void onClick(DialogInterface dialog, int which) {
            VdsAgent.onClick(this, dialog, which);
            dialog.cancel();
            Intent intent = new Intent();
            intent.setClass(setTradePassActivity, MainActivity.class);
            intent.putExtra("from", "recharge");
            setTradePassActivity.startActivity(intent);
        }
    }
