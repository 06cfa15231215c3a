/*
 * Runs when the user confirms a device deletion: it builds the delete request on first use, fills
 * in the session key and the chosen device's id, and sends it.
 */
package com.dordavia;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.request.DeviceDeleteRequest;
import com.dordavia.request.HttpMethod;

class DeviceDeleteClickListener implements DialogInterface.OnClickListener {
	
	final DeviceItemClickListener outer;
	
	final int position;
	
	DeviceDeleteClickListener(DeviceItemClickListener outer, int position){
		this.outer = outer;
		this.position = position;
	}

	@Override
	@Instrumented
	public void onClick(DialogInterface dialog, int which) {
		VdsAgent.onClick(this, dialog, which);
		dialog.cancel();
		// The request is created and configured once and kept on the activity, so later deletions
		// reuse it; the activity is its listener and gets the results.
		if (outer.activity.deleteRequest == null) {
			outer.activity.deleteRequest = new DeviceDeleteRequest();
			outer.activity.deleteRequest.setMethod(HttpMethod.POST);
			outer.activity.deleteRequest.addListener(outer.activity);
		}
		outer.activity.deleteRequest.putParam("session_key", ZRBV5App.getInstance().readUser().getSession_key());
		// the list position is offset by one relative to the device list
		outer.activity.deleteRequest.putParam("device_id", outer.activity.deviceList.get(position - 1).getD_id());
		outer.activity.deleteRequest.send();
	}

}
