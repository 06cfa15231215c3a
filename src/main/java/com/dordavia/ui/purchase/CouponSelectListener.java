/*
 * Reacts to a coupon-changed event from the coupon list by returning the view model's
 * selectedCoupon to the calling screen, as the "coupon" extra with RESULT_OK, and finishing
 * CouponActivity.
 */
package com.dordavia.ui.purchase;

import android.app.Activity;
import android.content.Intent;

import com.dordavia.coupon.CouponListViewModel;

import rx.functions.Action1;

class CouponSelectListener implements Action1<CouponListViewModel.CouponChangedEvent> {
	final CouponActivity activity;

	CouponSelectListener(CouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(CouponListViewModel.CouponChangedEvent event) {
		finishWithCoupon(event);
	}

	/**
	 * The event object itself is never read, so selectedCoupon must already reflect the choice
	 * when the event is emitted.
	 */
	public void finishWithCoupon(CouponListViewModel.CouponChangedEvent event) {
		Intent result = new Intent();
		result.putExtra("coupon", activity.viewModel.selectedCoupon);
		activity.setResult(Activity.RESULT_OK, result);
		activity.finish();
	}
}
