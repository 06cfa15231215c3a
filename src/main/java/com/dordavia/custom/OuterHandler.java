/*
 * Handler that calls XListRefresher.onHandlerMessage once per message, whatever its what or
 * payload.
 */
package com.dordavia.custom;

import android.os.Handler;
import android.os.Message;

class OuterHandler extends Handler {

	final XListRefresher outer;

	OuterHandler(XListRefresher outer) {
		this.outer = outer;
	}

	@Override
	public void handleMessage(Message msg) {
		outer.onHandlerMessage();
	}
}
