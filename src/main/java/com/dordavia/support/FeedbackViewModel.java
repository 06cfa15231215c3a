/*
 * Collects feedback content and a contact phone, validates them, and sends them with device
 * details via submitFeedback. For a logged-in user the phone field is disabled and shows a stored
 * name, masked or as is. Otherwise the typed phone is checked against a mobile-number pattern and
 * sent as user_name. submit() turns submitEnabled off, and FeedbackCallback turns it back on after
 * an error or failure.
 */
package com.dordavia.support;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Build;

import com.dordavia.ZRBV5App;
import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.DeviceInfo;
import com.dordavia.prefs.StringUtils;
import com.dordavia.rx.ResultEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FeedbackViewModel extends EventPoster {
	public ObservableField<String> maskedPhone = new ObservableField<>();
	public ObservableBoolean phoneEnabled = new ObservableBoolean();
	public ObservableBoolean submitEnabled = new ObservableBoolean();
	public ObservableValue<String> contentCommand;
	public ObservableValue<String> phoneCommand;
	public ObservableValue submitCommand;
	/**
	 * content starts empty rather than null because validate() calls trim() on it directly.
	 */
	public String content = "";
	public String phone = "";

	public FeedbackViewModel() {
		submitEnabled.set(true);
		phoneEnabled.set(true);

		// Login state is read once here, and validate() and submit() read it again on each call.
		if (ZRBV5App.getInstance().isLoggedIn()) {
			String mobile = AppPreferences.getInstance()
					.getUName();
			if (!StringUtils.isEmpty(mobile)) {
				// Shows the first 3 and the characters from index 7 on, with **** between, e.g.
				// 13812345678 becomes 138****5678. A shorter name is shown as it is.
				maskedPhone.set(mobile.length() >= 7
						? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile);
				phoneEnabled.set(false);
			} else {
				// Falls back to the web-view login name, which is shown without masking.
				String cellphone = AppPreferences.getInstance()
						.getWebViewLoginName();
				maskedPhone.set(cellphone);
				phoneEnabled.set(false);
			}
		}

		contentCommand = new ObservableValue<>(
				new ContentChangeHandler(this));
		phoneCommand = new ObservableValue<>(
				new PhoneChangeHandler(this));
		submitCommand = new ObservableValue<>(
				new FeedbackSubmitHandler(this));
	}

	/**
	 * Checks in order and stops at the first failure, storing that failure's message in text. The
	 * checks are: blank content, trimmed content over 500 characters, an empty phone, and then,
	 * only when logged out, a phone that is not 1 followed by ten digits. For example, 13812345678
	 * passes and 2381234567 fails.
	 */
	public boolean validate() {
		boolean valid = false;
		if (content.trim().equals("")) {
			text = "反馈内容不能为空";
		} else if (content.trim().length() > 500) {
			text = "反馈内容超出了字数限制";
		} else if (StringUtils.isEmpty(phone)) {
			this.text = "请输入手机号码";
		} else if (!ZRBV5App.getInstance().isLoggedIn()
				&& !Pattern.matches("1[0-9]{10}", phone)) {
			this.text = "请填写正确的手机号码";
		} else {
			valid = true;
		}
		return valid;
	}

	public void submit() {
		// Disabled before sending; FeedbackCallback re-enables it on an error or failure.
		this.submitEnabled.set(false);

		Map data = new HashMap<>();
		// user_name is sent only when logged out, taken from the typed phone.
		if (!ZRBV5App.getInstance().isLoggedIn()) {
			data.put("user_name", this.phone);
		}
		data.put("content", this.content);
		data.put("client", String.valueOf(1));
		// Joins the manufacturer and the model with an underscore.
		data.put("mobile_brand",
				Build.MANUFACTURER + "_" + DeviceInfo.getModel());
		data.put("system_version", Build.VERSION.RELEASE);
		data.put("sdk_version", Build.VERSION.SDK);
		data.put("version", "4.0.0");

		ApiClient.getInstance().createService(FinanceApi.class)
				.submitFeedback(data).enqueue(new FeedbackCallback(this));
	}

	/**
	 * Posted by FeedbackCallback with the response's error_no. A nonzero value is the case whose
	 * message FeedbackCallback already wrote to text.
	 */
	public class FeedbackResultEvent extends ResultEvent {
		FeedbackResultEvent(int errNo) {
			this.errNo = errNo;
		}
	}
}
