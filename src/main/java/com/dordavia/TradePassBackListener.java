/*
 * Button handler for a dialog in ZRBSetTradePassActivity. It cancels the dialog and hands control
 * to the activity's goToAccount.
 */
package com.dordavia;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class TradePassBackListener implements DialogInterface.OnClickListener {

    final ZRBSetTradePassActivity setTradePassActivity;

        TradePassBackListener(ZRBSetTradePassActivity setTradePassActivity) {
            this.setTradePassActivity = setTradePassActivity;
        }

        @Override
        @Instrumented
        public void onClick(DialogInterface dialog, int which) {
            VdsAgent.onClick(this, dialog, which);
            dialog.cancel();
            setTradePassActivity.goToAccount();
        }
}
