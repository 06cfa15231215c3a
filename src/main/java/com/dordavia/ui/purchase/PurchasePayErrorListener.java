/*
 * Rx error callback bound to PurchaseActivity. call forwards each throwable to onError, and
 * onError's empty body ends the error there without any display.
 */
package com.dordavia.ui.purchase;

import rx.functions.Action1;

class PurchasePayErrorListener implements Action1<Throwable> {

	final PurchaseActivity activity;

	PurchasePayErrorListener(PurchaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(Throwable throwable) {
		onError(throwable);
	}

	public void onError(Throwable e) {
	}
}
