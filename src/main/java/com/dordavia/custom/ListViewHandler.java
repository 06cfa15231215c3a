/*
 * Handler that ignores message contents and calls XListView.onHandlerMessage for every message.
 */
package com.dordavia.custom;

import android.os.Handler;
import android.os.Message;

class ListViewHandler extends Handler {

	final XListView listView;

	ListViewHandler(XListView listView) {
		this.listView = listView;
	}

	@Override
	public void handleMessage(Message msg) {
		listView.onHandlerMessage();
	}
}
