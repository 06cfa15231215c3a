/*
 * Rx error callback bound to PurchaseActivity. call passes each throwable to onError, which has an
 * empty body, so nothing is shown or rethrown.
 */
package com.dordavia.ui.purchase;

import rx.functions.Action1;

class PurchaseInitErrorListener implements Action1<Throwable> {

	final PurchaseActivity activity;

	PurchaseInitErrorListener(PurchaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(Throwable throwable) {
		onError(throwable);
	}

	public void onError(Throwable e) {
	}
}
