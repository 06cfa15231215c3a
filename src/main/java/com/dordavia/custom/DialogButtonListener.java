/*
 * Confirm-button listener for DatePickerPopup: it hands the popup's current selectedDay to the
 * optional callback, then dismisses the popup if it is showing.
 */
package com.dordavia.custom;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DialogButtonListener implements View.OnClickListener {

	final DatePickerPopup dialog;
	final DatePickerPopup.AmountSelectCallback callback;

	DialogButtonListener(DatePickerPopup dialog, DatePickerPopup.AmountSelectCallback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		if (callback != null) {
			// selectedDay holds the text that WheelScrollListener stored when the wheel last
			// changed.
			callback.onClick(dialog.selectedDay);
		}
		// 关闭
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
