/*
 * RxJava error action for MainActivity; each emitted item is cast to Throwable and passed to
 * handleError.
 */
package com.dordavia;

import rx.functions.Action1;

class MainActivityErrorCallback implements Action1 {
	
	final MainActivity activity;
	
	MainActivityErrorCallback(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void call(Object event) {
		handleError((Throwable)event);
	}

	public void handleError(Throwable e) {
	}

}
