/*
 * Rx error callback bound to CouponActivity. call hands each throwable to onError, whose body is
 * empty, so the error goes no further.
 */
package com.dordavia.ui.purchase;

import rx.functions.Action1;

class CouponErrorListener implements Action1<Throwable> {

	final CouponActivity activity;

	CouponErrorListener(CouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(Throwable throwable) {
		onError(throwable);
	}

	public void onError(Throwable e) {
	}
}
