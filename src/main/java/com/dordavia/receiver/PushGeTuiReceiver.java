/*
 * Opens a web page from a push broadcast. Only action 10001 with a non-null payload does anything:
 * the payload bytes are parsed as JSON, and its title, linkurl and name are passed, with a fixed
 * from extra, to CommonWebViewActivity. Every other action is ignored.
 */
package com.dordavia.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dordavia.ZRBV5App;
import com.dordavia.ui.webview.CommonWebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PushGeTuiReceiver extends BroadcastReceiver {
	public static StringBuilder text = new StringBuilder();

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();

		switch (bundle.getInt("action")) {

		// push message carrying a payload
		case 10001:
			String taskid = bundle.getString("taskid");
			String messageid = bundle.getString("messageid");
			byte[] payload = bundle.getByteArray("payload");

			if (payload != null) {
				// The bytes are decoded with the platform default charset. A payload that is not a
				// JSON object raises JSONException, which is only printed, so no screen opens.
				String data = new String(payload);
				try {
					JSONObject jsonObject = new JSONObject(data);
					// optString returns an empty string for a missing key, so each extra is set
					// even when the push leaves a field out.
					String title = jsonObject.optString("title");
					String linkurl = jsonObject.optString("linkurl");
					String name = jsonObject.optString("name");
					Intent messageIntent = new Intent();
					messageIntent.setClass(ZRBV5App.getContext(),
							CommonWebViewActivity.class);

					messageIntent.putExtra("linkurl", linkurl);
					messageIntent.putExtra("title", title);
					messageIntent.putExtra("from", "getui");
					messageIntent.putExtra("name", name);
					// startActivity from the application-level context rather than an activity
					// needs FLAG_ACTIVITY_NEW_TASK.
					messageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					ZRBV5App.getContext().startActivity(messageIntent);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			break;

		default:
			break;
		}
	}

}
