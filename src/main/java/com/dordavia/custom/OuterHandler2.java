/*
 * Handler with the same behavior as OuterHandler: every message triggers
 * XListRefresher.onHandlerMessage.
 */
package com.dordavia.custom;

import android.os.Handler;
import android.os.Message;

class OuterHandler2 extends Handler {

	final XListRefresher outer;

	OuterHandler2(XListRefresher outer) {
		this.outer = outer;
	}

	@Override
	public void handleMessage(Message msg) {
		outer.onHandlerMessage();
	}
}
