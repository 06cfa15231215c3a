/*
 * Base request listener for the JSON envelope. A nonzero error_no ends handling, with a toast when
 * error_message is non-empty. Otherwise the data object goes to onData, which subclasses override;
 * the other callbacks do nothing.
 */
package com.dordavia.service;

import com.dordavia.ZRBV5App;
import com.dordavia.callback.ApiResponse;
import com.dordavia.callback.RequestListener;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponseCallback implements RequestListener {

	@Override
	public void onRequestStart(ApiResponse apiResponse) {
	}

	@Override
	public void onResponse(ApiResponse apiResponse, String rawResponse) {
		JSONObject json = null;
		try {
			json = new JSONObject(rawResponse);
			// getInt and getString throw when a key is missing or of the wrong type, so such
			// bodies are dropped silently, like unparsable ones.
			int success = json.getInt("error_no");
			if(success != 0){
				String error = json.getString("error_message");
				if(!StringUtils.isEmpty(error)){
					ToastUtil.makeToast(ZRBV5App.getContext(), error).show();
				}
				return;
			}
		} catch (JSONException e) {
			return;
		}
		// A data value that is not a JSON object, such as a string or array, is skipped.
		JSONObject data = json.optJSONObject("data");
		if(data!=null){
			onData(apiResponse, data);
		}
	}

	public void onData(ApiResponse apiResponse, JSONObject data) {
	}

	@Override
	public void onFailure(ApiResponse apiResponse, String error) {
	}

	@Override
	public void onRequestEnd(ApiResponse apiResponse) {
	}

}
