/*
 * Asks for the current login password and checks locally that it is 6 to 16 non-whitespace
 * characters. It then posts the password with the session key. On success it passes the password
 * as old_passwd to ZRBResetLoginPassActivity and closes itself. An error reply shows the server's
 * message and makes the confirm button clickable again. The text watcher is given this activity.
 */
package com.dordavia;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dordavia.base.BaseActivity;
import com.dordavia.callback.ApiResponse;
import com.dordavia.request.HttpMethod;
import com.dordavia.request.ResetPasswordRequest;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.AppPreferences;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ZRBPreResetLoginPassActivity extends BaseActivity implements
		View.OnClickListener {
	private Button confirmButton;
	private EditText passwordInput;
	private String password;
	private ResetPasswordRequest resetRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbnew_notice);
		initViews();
		setActivityTitle("修改登录密码");
	}

	public void initViews() {
		initTitleBar();
		confirmButton = (Button) findViewById(R.id.success_btn);
		confirmButton.setOnClickListener(this);
		passwordInput = (EditText) findViewById(R.id.tv_pre_pass);
		passwordInput.addTextChangedListener(new PrePassTextWatcher(this));
	}

	@SuppressLint("NewApi")
	public void onPrepare() {
	}

	/**
	 * Also stores the trimmed text in password as a side effect.
	 */
	public boolean hasPasswordInput() {
		password = passwordInput.getText().toString().trim();
		if (StringUtils.isEmpty(password))
			return false;
		return true;
	}

	public boolean validatePassword() {
		boolean result = false;
		password = passwordInput.getText().toString().trim();
		if (!StringUtils.isEmpty(password)) {
			// Pattern.matches must match the whole string. "abc123" passes; "abc 12" fails on the
			// space, and 17 characters fail on length. Spaces at either end are already gone from
			// the trim.
			if (Pattern.matches("\\S{6,16}", password)) {
				result = true;

			} else {
				result = false;
			}
		}
		if (!result) {
			showToast("登录密码格式输入错误");
		}
		return result;
	}

	public void disableConfirm() {
		confirmButton.setClickable(false);
		confirmButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.zrb_icon_coupon_new));
	}

	public void enableConfirm() {
		confirmButton.setClickable(true);
		confirmButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.zrb_icon_coupon_arrow));
	}

	@Override
	public void onClick(View v) {
		// Has no view id check; any click delivered here starts a submit, and only the confirm
		// button is registered.
		if (checkNetwork()) {
			if (resetRequest == null) {
				resetRequest = new ResetPasswordRequest();
				resetRequest.setMethod(HttpMethod.POST);
				resetRequest.setListener(ZRBPreResetLoginPassActivity.this);
			}
			 // Runs after the network check. On failure validatePassword has already shown the
			 // format toast, and nothing is sent.
			 if (validatePassword()) {
				resetRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
				resetRequest.addParam("passwd", password);
				resetRequest.execute();
			 }
		}
	}

	@Override
	public void onResponse(ApiResponse request, String content) {
		try {
			JSONObject jObject = new JSONObject(content);
			// A server error makes the button clickable again with its enabled background.
			if (jObject.getInt("error_no") != 0) {
				showToast(jObject.getString("error_message"));
				enableConfirm();
			} else {
				Intent intent = new Intent();
				intent.setClass(this, ZRBResetLoginPassActivity.class);
				// Forwards the value stored by the last validatePassword call, which is the text
				// that was just sent.
				intent.putExtra("old_passwd", password);
				startActivity(intent);
				finish();
			}
		} catch (JSONException e) {
			// Text that is not JSON, or a reply without error_no, ends here with a generic failure
			// toast.
			showToast("请求失败");
		}
	}

}
