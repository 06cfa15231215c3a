/*
 * Handles taps on the device management list by showing a cancelable delete confirmation; the
 * tapped position is passed to DeviceDeleteClickListener, which does the deletion on confirm.
 */
package com.dordavia;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.custom.DialogUtils;

class DeviceItemClickListener implements AdapterView.OnItemClickListener {
	
	final ZRBDeviceManageActivity activity;
	
	DeviceItemClickListener(ZRBDeviceManageActivity activity){
		this.activity = activity;
	}

	@Override
	@Instrumented
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VdsAgent.onItemClick(this, parent, view, position, id);
		// No request is made here; deletion waits until the user confirms in the dialog.
		DialogUtils.showCancelableDialog(activity, "删除后，当前账户在该设备上将要要求重新验证。", "删除设备", new DeviceDeleteClickListener(this, position));
	}

}
