/*
 * Handles messages posted to the account-lock activity; a message with what 272 ends the
 * pull-to-refresh and starts a session check.
 */
package com.dordavia;

import android.os.Handler;
import android.os.Message;

class AccountLockHandler  extends Handler {
	
	final ZRBAccountLockActivity activity;
	
	AccountLockHandler(ZRBAccountLockActivity activity){
		this.activity = activity;
	}

    @Override
    public void handleMessage(Message msg) {
        // Any other what value falls through the switch and is ignored.
        switch(msg.what){
	        case 272:
	        	activity.refreshLayout.setRefreshing(false);
	        	activity.requestSessionCheck();
	        	break;
        }
    }

}
