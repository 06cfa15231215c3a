/*
 * Retrofit callback that loads one trading record's details. After the base class has handled the
 * response, a successful HTTP reply with a JSON body is checked for an API error code. A nonzero
 * code is shown as a toast; otherwise the data object is copied into a new TradingRecord on the
 * activity, and showRecord is then called to display it.
 */
package com.dordavia;

import com.dordavia.model.TradingRecord;
import com.dordavia.net.ApiCallback;
import com.dordavia.prefs.TextFormatter;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class TradingRecordCallback extends ApiCallback<JSONObject> {
	
	final ZRBRecodeDetailActivity activity;
	
	TradingRecordCallback(ZRBRecodeDetailActivity activity){
		this.activity = activity;
	}

        @Override
	public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
		// The superclass handler runs first, before any parsing.
		super.onResponse(response, retrofit);
		if (response.isSuccess()) {
			JSONObject root = response.body();
			if (root != null) {
				// optInt returns 0 when error_no is missing, so a body without it is treated as
				// success.
				if (root.optInt("error_no") != 0) {
					activity.showToast(root.optString("error_message"));
				} else {
					JSONObject data = root.optJSONObject("data");
					if (data != null) {
						// A new record replaces the activity's previous one; missing fields take
						// the optX defaults, which are 0 for ints and longs, NaN for doubles and
						// "" for strings.
						activity.record = new TradingRecord();
						activity.record.setId(data.optInt("id"));
						activity.record.setOrderNum(data.optInt("serial_id"));
						activity.record.setState(data.optInt("status"));
						activity.record.setPoundage(data.optDouble("fee"));
						activity.record.setRemainder(data.optDouble("usable_amount"));
						activity.record.setAmount(data.optDouble("amount"));
						// The time value is stored already formatted as text by
						// TextFormatter.formatDateTime.
						activity.record.setDate(TextFormatter.formatDateTime(data.optLong("time")));
						activity.record.setType(data.optInt("type"));
						activity.record.setFrom_source(data.optString("from_source"));
						activity.record.setTitle(data.optString("title"));
						activity.record.setStatusText(data.optString("status_text"));
						// Only remark is checked with has, so a record whose data lacks it never
						// has setRemark called.
						if(data.has("remark")){
							activity.record.setRemark(data.optString("remark"));
						}
						activity.record.setTip(data.optString("tip"));
						// showRecord is called only after every field has been set.
						activity.showRecord();
					}
				}
			}
		}
	}
}
