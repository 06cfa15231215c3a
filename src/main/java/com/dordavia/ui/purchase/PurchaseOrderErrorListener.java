/*
 * Rx error callback bound to PurchaseActivity. Every throwable reaches onError, whose body is
 * empty, so the failure is absorbed at this point.
 */
package com.dordavia.ui.purchase;

import rx.functions.Action1;

class PurchaseOrderErrorListener implements Action1<Throwable> {

	final PurchaseActivity activity;

	PurchaseOrderErrorListener(PurchaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(Throwable throwable) {
		onError(throwable);
	}

	public void onError(Throwable e) {
	}
}
