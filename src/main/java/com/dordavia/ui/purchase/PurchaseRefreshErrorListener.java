/*
 * Rx error callback bound to PurchaseActivity. Each throwable is handed to onError, which does
 * nothing, so the error stops here silently.
 */
package com.dordavia.ui.purchase;

import rx.functions.Action1;

class PurchaseRefreshErrorListener implements Action1<Throwable> {

	final PurchaseActivity activity;

	PurchaseRefreshErrorListener(PurchaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(Throwable throwable) {
		onError(throwable);
	}

	public void onError(Throwable e) {
	}
}
