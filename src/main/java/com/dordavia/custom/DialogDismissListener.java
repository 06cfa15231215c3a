/*
 * Cancel listener for DatePickerPopup that only dismisses the popup, if it is showing, without
 * calling any selection callback.
 */
package com.dordavia.custom;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DialogDismissListener implements View.OnClickListener {

	final DatePickerPopup dialog;

	DialogDismissListener(DatePickerPopup dialog) {
		this.dialog = dialog;
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		// 关闭弹出框
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
