/*
 * Asks for confirmation before phoning from the account-lock screen; the dialog's confirm button
 * is handled by CallConfirmClickListener, which reaches the activity through this listener.
 */
package com.dordavia;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.custom.DialogUtils;

class AccountLockCallClickListener implements View.OnClickListener {

	final ZRBAccountLockActivity activity;
	
	AccountLockCallClickListener(ZRBAccountLockActivity activity){
		this.activity = activity;
	}
	
	@Override
	@Instrumented
	public void onClick(View v) {
		// Reports the click to the GrowingIO agent before the listener does its own work.
		VdsAgent.onClick(this, v);
		DialogUtils.showCancelableDialog(activity, "您确定要拨打5550-0100?", "确定", new CallConfirmClickListener(this));
	}

}
