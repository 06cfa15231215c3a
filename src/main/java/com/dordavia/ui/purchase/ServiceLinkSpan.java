/*
 * Clickable span placed over the service phone number by appendServiceTip. A tap calls
 * AppUtils.showConsumeTime with the status screen.
 */
package com.dordavia.ui.purchase;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.custom.AppUtils;

class ServiceLinkSpan extends ClickableSpan {

	final PurchaseStatusActivity activity;

	ServiceLinkSpan(PurchaseStatusActivity activity) {
		this.activity = activity;
	}

	@Instrumented
	@Override
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		AppUtils.showConsumeTime(activity);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		// After the default ClickableSpan styling, the text is drawn in the paint's linkColor and
		// underlined.
		ds.setColor(ds.linkColor);
		ds.setUnderlineText(true);
	}
}
