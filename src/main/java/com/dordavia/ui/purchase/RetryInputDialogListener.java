/*
 * Re-enter button of the coupon-below-amount dialog built by PurchaseAmountListener. It cancels
 * the dialog, clears PurchaseActivity's amount field and shows the keyboard on that field for a
 * new amount.
 */
package com.dordavia.ui.purchase;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class RetryInputDialogListener implements android.content.DialogInterface.OnClickListener {

	final PurchaseAmountListener owner;

	RetryInputDialogListener(PurchaseAmountListener owner) {
		this.owner = owner;
	}

	@Instrumented
	@Override
	public void onClick(DialogInterface dialog, int which) {
		VdsAgent.onClick(this, dialog, which);
		dialog.cancel();
		owner.activity.binding.inputEdit.setText("");
		owner.activity.showKeyboard(owner.activity.binding.inputEdit);
	}
}
