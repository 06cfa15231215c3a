/*
 * RxJava action for the account settings screen that runs when a user-info-changed event arrives,
 * then reloads and redisplays the user.
 */
package com.dordavia;

import com.dordavia.account.UserAccountModel.UserInfoChangedEvent;

import rx.functions.Action1;

class AccountSetSuccessCallback implements Action1<Object> {
	
	final ZRBAccountSetActivity activity;
	
	AccountSetSuccessCallback(ZRBAccountSetActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void call(Object event) {
		updateAccount((UserInfoChangedEvent)event);
	}

	public void updateAccount(UserInfoChangedEvent event) {
		// The user is read again from the app instance, not from the event, so the event's
		// contents are not used.
		activity.user = ZRBV5App.getInstance().readUser();
		activity.showUser(activity.user);
	}

}
