/*
 * Cancels its dialog and calls goToWithdraw on ZRBSetTradePassActivity; TradePassBackListener and
 * TradePassRetryListener call goToAccount instead.
 */
package com.dordavia;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class TradePassSkipListener implements DialogInterface.OnClickListener {

    final ZRBSetTradePassActivity setTradePassActivity;

        TradePassSkipListener(ZRBSetTradePassActivity setTradePassActivity) {
            this.setTradePassActivity = setTradePassActivity;
        }

        @Override
        @Instrumented
        public void onClick(DialogInterface dialog, int which) {
            VdsAgent.onClick(this, dialog, which);
            dialog.cancel();
            setTradePassActivity.goToWithdraw();
        }
}
