/*
 * Click listener that passes each click to VdsAgent.onClick and then forwards it to
 * XListView.handleClick; it keeps no state of its own.
 */
package com.dordavia.custom;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ListViewClickListener implements View.OnClickListener {

	final XListView listView;

	ListViewClickListener(XListView listView) {
		this.listView = listView;
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		listView.handleClick();
	}
}
