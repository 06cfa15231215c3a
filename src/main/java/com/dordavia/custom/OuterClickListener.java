/*
 * Click listener that passes each click to VdsAgent.onClick and then delegates to
 * XListRefresher.handleClick.
 */
package com.dordavia.custom;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class OuterClickListener implements View.OnClickListener {

	final XListRefresher outer;

	OuterClickListener(XListRefresher outer) {
		this.outer = outer;
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		outer.handleClick();
	}
}
