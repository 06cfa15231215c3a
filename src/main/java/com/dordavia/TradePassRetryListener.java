/*
 * Cancels its dialog and calls goToAccount on ZRBSetTradePassActivity, the same action
 * TradePassBackListener takes for its own dialog.
 */
package com.dordavia;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class TradePassRetryListener implements DialogInterface.OnClickListener {

    final ZRBSetTradePassActivity setTradePassActivity;

        TradePassRetryListener(ZRBSetTradePassActivity setTradePassActivity) {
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
