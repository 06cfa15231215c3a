/*
 * Loads the platform configuration. loadPlatformConfig sends a GET PlatformInfoRequest with the
 * device density, and onData runs once JsonResponseCallback has seen error_no 0. onData maps the
 * data object into a Platform with contact fields, tips, a Share from the first fixed banner and a
 * Splash, then saves it through AppPreferences. Any exception while mapping discards the whole
 * result.
 */
package com.dordavia.service;

import android.content.Context;

import com.dordavia.ZRBV5App;
import com.dordavia.callback.ApiResponse;
import com.dordavia.model.Platform;
import com.dordavia.model.Share;
import com.dordavia.model.Splash;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.request.HttpMethod;
import com.dordavia.request.PlatformInfoRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlatformConfigLoader extends JsonResponseCallback {

	private Context context;
	private PlatformInfoRequest request;

	public PlatformConfigLoader(Context context) {
		this.context = context;
	}

	public void loadPlatformConfig() {
		// The request is created once; each later call sets the density parameter again and
		// resends.
		if (request == null) {
			request = new PlatformInfoRequest();
			request.addListener(this);
			request.setMethod(HttpMethod.GET);
		}
		request.putParam("density", ZRBV5App.getInstance().getCacheValue("device.density"));
		request.send();
	}

	@Override
	public void onData(ApiResponse apiResponse, JSONObject data) {
		try {
			Platform platform = new Platform();
			platform.setQqlist(data.optString("qqlist"));
			String list =  "";

			JSONArray phoneList = data.optJSONArray("consume_phone_list");
			// Phone numbers are joined with commas and the trailing comma is cut; e.g. ["1","2"]
			// gives "1,2", and an empty array gives "". An absent key makes optJSONArray return
			// null, and the exception ends onData without saving.
			if (phoneList.length() > 0) {
				for (int i = 0; i < phoneList.length(); i++) {
					list = list + phoneList.optString(i)+",";
				}
				list = list.substring(0, list.length()-1);
			}
			platform.setConsume_phone(list);
			platform.setConsume_time(data.optString("consume_time"));
			platform.setRisk_assess_wap_url(data
					.optString("risk_assess_wap_url"));

			JSONObject versionObject = data.optJSONObject("version");
			if(versionObject!=null){
				String version = versionObject.optString("version");
				platform.setVersion(version);
			}
			
			JSONObject tipsObject = data.optJSONObject("tips");
			if(tipsObject!=null){
				platform.setId_card_show(tipsObject.optBoolean("id_card_show"));
				platform.setId_card_desc(tipsObject.optString("id_card_desc"));
				platform.setRecharge_show(tipsObject.optBoolean("recharge_show"));
				platform.setRecharge_desc(tipsObject.optString("recharge_desc"));
				platform.setBind_bank_show(tipsObject.optBoolean("bind_bank_show"));
				platform.setBind_bank_desc(tipsObject.optString("bind_bank_desc"));

			}
			
			Share share = new Share();
			JSONArray array = data.optJSONArray("fixed_banner");
			// Only the first banner is used. An empty array leaves the Share with its defaults,
			// and a missing key ends onData through the catch.
			if(array.length()>0){
				JSONObject object = array.optJSONObject(0);
				share.setShare_content(object
						.optString("share_content"));
				share.setShare_icon(
						object.optString("share_icon"));
				share.setShare_title(
						object.optString("share_title"));
				share.setShare_url(
						object.optString("share_url"));
				share.setDetail_url(
						object.optString("detail_url"));
				share.setImage_url(
						object.optString("image_url"));
				share.setName(object.optString("name"));
				share.setTitle(object.optString("title"));
			}
			platform.setShare(share);
			
			Splash splash = new Splash();
			JSONObject splashObject = data.optJSONObject("splash");
			// Without a splash object, the Splash is still attached, holding only its defaults.
			if(splashObject!=null){
				splash.setSplash_image(splashObject.optString("splash_image"));
				splash.setSplash_is_show(splashObject.optBoolean("splash_is_show"));
				splash.setSplash_detail_title(splashObject.optString("splash_detail_title"));
				splash.setSplash_detail_url(splashObject.optString("splash_detail_url"));
			}
			platform.setSplash(splash);
			
			// optDouble yields NaN when preemption is absent or not numeric.
			double preemption = data.optDouble("preemption");
			platform.setDemand_preemption(preemption);
			platform.setAddress(data.optString("address"));
			AppPreferences.getInstance().savePlatform(platform);
		} catch (Exception e) {
		}
	}

}
