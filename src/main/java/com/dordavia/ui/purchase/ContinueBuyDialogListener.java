/*
 * Button handler for the continue-buy choice in the dialog built by PurchaseAmountListener. It
 * cancels the dialog, then reaches PurchaseActivity through that owner and has its view model
 * confirm the purchase.
 */
package com.dordavia.ui.purchase;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ContinueBuyDialogListener implements android.content.DialogInterface.OnClickListener {

	final PurchaseAmountListener owner;

	ContinueBuyDialogListener(PurchaseAmountListener owner) {
		this.owner = owner;
	}

	@Instrumented
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The click goes to the GrowingIO agent first, before this listener acts on it.
		VdsAgent.onClick(this, dialog, which);
		dialog.cancel();
		// 继续购买
		owner.activity.viewModel.confirmPurchase();
	}
}
