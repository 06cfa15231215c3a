/*
 * Shows a one-button alert on PurchaseActivity for each InputErrorEvent. The text comes from the
 * view model's alertMessage, not from the event, so the view model must set that message before
 * emitting.
 */
package com.dordavia.ui.purchase;

import com.dordavia.custom.DialogUtils;
import com.dordavia.coupon.PurchaseViewModel;

import rx.functions.Action1;

class PurchaseDialogListener implements Action1<PurchaseViewModel.InputErrorEvent> {

	final PurchaseActivity activity;

	PurchaseDialogListener(PurchaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(PurchaseViewModel.InputErrorEvent event) {
		showDialog(event);
	}

	public void showDialog(PurchaseViewModel.InputErrorEvent e) {
		DialogUtils.showAlert(activity, activity.viewModel.alertMessage);
	}
}
