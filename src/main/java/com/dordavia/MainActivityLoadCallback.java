/*
 * RxJava action for MainActivity that refreshes the user state whenever a user-info-changed event
 * arrives; the event's contents are not read.
 */
package com.dordavia;

import com.dordavia.account.UserAccountModel.UserInfoChangedEvent;

import rx.functions.Action1;

class MainActivityLoadCallback implements Action1<Object> {
	
	final MainActivity activity;
	
	MainActivityLoadCallback(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void call(Object event) {
		// The cast throws ClassCastException if the stream emits anything other than
		// UserInfoChangedEvent.
		handleSuccess((UserInfoChangedEvent)event);
	}

	public void handleSuccess(UserInfoChangedEvent event) {
		activity.refreshUserState();
	}

}
