/*
 * Fetches an account key with a GET AccountKeyRequest and stores the response's data string in
 * AppPreferences. It replaces the parent's onResponse entirely, so an error response shows no
 * toast and onData is never reached.
 */
package com.dordavia.service;

import com.dordavia.callback.ApiResponse;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.StringUtils;
import com.dordavia.request.AccountKeyRequest;
import com.dordavia.request.HttpMethod;

import org.json.JSONException;
import org.json.JSONObject;

public class DataResponseCallback extends JsonResponseCallback {

	private AccountKeyRequest request;
	
	public void loadData(){
		// The request is built and registered once; every later call just resends it.
		if(request == null){
			request =  new AccountKeyRequest();
			request.addListener(this);
			request.setMethod(HttpMethod.GET);
		}
		
		request.send();
	}
	
	@Override
	public void onResponse(ApiResponse apiResponse, String body) {
		JSONObject json;
		try {
			json = new JSONObject(body);
			int success = json.optInt("error_no");
			if(success != 0){
				String error = json.optString("error_message");
				StringUtils.isEmpty(error);
				return;
			}
		} catch (JSONException e) {
			return;
		}
		String data = json.optString("data");
		AppPreferences.getInstance().setAccountKey(data);
	}

}
