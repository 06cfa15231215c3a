/*
 * Confirm-button handler for the call dialog: it closes the dialog, then starts a phone call
 * through the account-lock activity held by the outer click listener.
 */
package com.dordavia;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CallConfirmClickListener implements DialogInterface.OnClickListener {
	
	final AccountLockCallClickListener listener;
	
	CallConfirmClickListener(AccountLockCallClickListener listener){
		this.listener = listener;
	}

	@Override
	@Instrumented
	public void onClick(DialogInterface dialog, int which) {
		VdsAgent.onClick(this, dialog, which);
		dialog.cancel();
		// ACTION_CALL dials without asking the user again, which Android permits only when the app
		// holds the CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:55500100"));
		listener.activity.startActivity(intent);
	}

}
