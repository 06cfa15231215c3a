/*
 * RxJava error action for the account settings screen; it casts each emitted item to Throwable and
 * hands it to handleError.
 */
package com.dordavia;

import rx.functions.Action1;

class AccountSetErrorCallback implements Action1 {
	
	final ZRBAccountSetActivity activity;
	
	AccountSetErrorCallback(ZRBAccountSetActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void call(Object event) {
		handleError((Throwable)event);
	}

	public void handleError(Throwable e) {
	}

}
