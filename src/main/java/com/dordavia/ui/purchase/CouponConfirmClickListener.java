/*
 * Confirm button of the coupon picker. It clears any current coupon selection, returns the view
 * model's selectedCoupon to the caller as the "coupon" extra with RESULT_OK, then finishes
 * CouponActivity.
 */
package com.dordavia.ui.purchase;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CouponConfirmClickListener implements View.OnClickListener {

	final CouponActivity activity;

	CouponConfirmClickListener(CouponActivity activity) {
		this.activity = activity;
	}

	@Instrumented
	@Override
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		// -1 marks "no selection". When a coupon was selected, the id is reset, the list is
		// refreshed and selectedCoupon is nulled, so the result carries null. With nothing
		// selected, whatever selectedCoupon already holds is returned.
		if (activity.viewModel.selectedCouponId.get() != -1) {
			activity.viewModel.selectedCouponId.set(-1);
			activity.viewModel.updateCoupons();
			activity.viewModel.selectedCoupon = null;
		}

		Intent result = new Intent();
		result.putExtra("coupon", activity.viewModel.selectedCoupon);
		activity.setResult(Activity.RESULT_OK, result);
		activity.finish();
	}
}
