/*
 * Click handler for the see-account button of PurchaseUnsureActivity. After the GrowingIO agent
 * records the click, it starts the main screen through AppUtils.
 */
package com.dordavia.ui.purchase;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.custom.AppUtils;

/**
 * Listener for Handle View.OnClick Event
 */
class PurchaseUnsureClickListener implements View.OnClickListener {

	final PurchaseUnsureActivity activity;

	PurchaseUnsureClickListener(PurchaseUnsureActivity activity) {
		this.activity = activity;
	}

	@Instrumented
	@Override
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		AppUtils.startMainActivity(activity);
	}
}
