/*
 * Click listener that passes each click to VdsAgent.onClick and then opens the KeyboardHelper's
 * custom keyboard for the clicked view.
 */
package com.dordavia.custom;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ClickHandler implements View.OnClickListener {

	final KeyboardHelper helper;

	ClickHandler(KeyboardHelper helper) {
		this.helper = helper;
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		helper.showKeyboard(v);
	}
}
