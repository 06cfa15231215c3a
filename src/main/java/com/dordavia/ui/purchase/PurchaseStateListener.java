/*
 * Subscriber for RechargeStateEvent. It keeps PurchaseActivity's isLoadingCoupons flag and the
 * remark text's expand or collapse animation in step with the event's state code.
 */
package com.dordavia.ui.purchase;

import com.dordavia.coupon.PurchaseViewModel;

import rx.functions.Action1;

class PurchaseStateListener implements Action1<PurchaseViewModel.RechargeStateEvent> {

	final PurchaseActivity activity;

	PurchaseStateListener(PurchaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(PurchaseViewModel.RechargeStateEvent event) {
		onStateChanged(event);
	}

	public void onStateChanged(PurchaseViewModel.RechargeStateEvent event) {
		int state = event.getState();
		// 100001 (coupons loading) expands the coupon row and sets the loading flag, 100002
		// collapses it; other states are ignored.
		if (state == 100001) {
			activity.viewModel.isLoadingCoupons.set(true);
			// The animations are fields of the activity, so the same Animation objects are started
			// again on every matching state.
			activity.binding.remarkText.startAnimation(activity.expandAnimation);
		} else if (state == 100002) {
			activity.viewModel.isLoadingCoupons.set(false);
			activity.binding.remarkText.startAnimation(activity.collapseAnimation);
		}
	}
}
