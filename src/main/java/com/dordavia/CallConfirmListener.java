/*
 * Handles the confirm button of the call dialog opened by CallServiceClickListener. It cancels the
 * dialog and starts a phone call to a fixed number through the update activity held by that
 * listener.
 */
package com.dordavia;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CallConfirmListener implements android.content.DialogInterface.OnClickListener {

    final CallServiceClickListener callServiceListener;

        CallConfirmListener(CallServiceClickListener callServiceListener) {
            this.callServiceListener = callServiceListener;
        }

        @Override
        @Instrumented
        public void onClick(DialogInterface dialog, int which) {
            VdsAgent.onClick(this, dialog, which);
            dialog.cancel();

            // ACTION_CALL places the call directly instead of opening the dialer, and Android
            // requires the CALL_PHONE permission for it.
            final Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:55500100"));
            callServiceListener.systemUpdateActivity.startActivity(intent);
        }
}
