/*
 * Turns a CouponBelowAmountEvent into a two-button warning dialog on PurchaseActivity that shows
 * the typed amount and the selected coupon's amount. RetryInputDialogListener and
 * ContinueBuyDialogListener get this listener as their owner and use its activity field to act on
 * the same screen.
 */
package com.dordavia.ui.purchase;

import com.dordavia.R;
import com.dordavia.custom.DialogUtils;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.coupon.PurchaseViewModel;

import rx.functions.Action1;

class PurchaseAmountListener implements Action1<PurchaseViewModel.CouponBelowAmountEvent> {

	final PurchaseActivity activity;

	PurchaseAmountListener(PurchaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(PurchaseViewModel.CouponBelowAmountEvent event) {
		showAmountDialog(event);
	}

	public void showAmountDialog(PurchaseViewModel.CouponBelowAmountEvent event) {
		// Without a selected coupon the event is ignored and no dialog appears.
		if (activity.viewModel.selectedCoupon != null) {
			// amountInput is parsed with Double.valueOf, so it must hold a numeric string. Both
			// values pass through formatFloorAlt2 before filling the two placeholders of
			// buy_current_text.
			String text = String.format(activity.getResources().getString(R.string.buy_current_text),
					TextFormatter.formatFloorAlt2(Double.valueOf(activity.viewModel.amountInput)),
					TextFormatter.formatFloorAlt2(activity.viewModel.selectedCoupon.getAmount()));

			DialogUtils.showTwoButtonDialog(activity, text, "重新输入", new RetryInputDialogListener(this), "继续购买", new ContinueBuyDialogListener(this));
		}
	}
}
