/*
 * Second step of the login password reset: it takes the current password from the "old_passwd"
 * extra and a new password typed twice. Text watchers on both fields enable the confirm button
 * when both are non-empty after trimming, and disable it otherwise. A click checks the network and
 * then validates. If validation passes, it posts the session key, the old password as "passwd" and
 * the new one as "new_passwd" through one reused request. Success opens
 * ZRBResetLoginPassSuccessActivity and finishes. A server error shows its message and re-enables
 * the button.
 */
package com.dordavia;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.dordavia.base.BaseActivity;
import com.dordavia.callback.ApiResponse;
import com.dordavia.request.HttpMethod;
import com.dordavia.k.ResetLoginPassRequest;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.AppPreferences;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 输入密码界面
 */
public class ZRBResetLoginPassActivity extends BaseActivity implements
		OnClickListener {
	private Button confirmButton;
	private EditText newPassEdit;
	private EditText confirmPassEdit;
	/**
	 * Created on the first networked click and reused. Every send adds the same three parameters
	 * again.
	 */
	private ResetLoginPassRequest resetRequest;
	/**
	 * Sent unchanged as "passwd". This screen never checks it.
	 */
	private String oldPassword;
	private String newPassword;
	private String confirmPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbredem_current);
		initViews();
		setActivityTitle("重置密码");
		oldPassword = getIntent().getStringExtra("old_passwd");
	}

	public void initViews() {
		initTitleBar();
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		confirmButton.setOnClickListener(this);
		newPassEdit = (EditText) findViewById(R.id.et_pass);
		confirmPassEdit = (EditText) findViewById(R.id.et_confirm_pass);
		newPassEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Re-run after each edit, so clearing either field disables the button again.
				if (inputsFilled()) {
					enableConfirm();
				} else {
					disableConfirm();
				}
			}
		});
		confirmPassEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (inputsFilled()) {
					enableConfirm();
				} else {
					disableConfirm();
				}
			}
		});
	}

	@SuppressLint("NewApi")
	public void clearInputs() {
	}

	@SuppressLint("NewApi")
	public void disableConfirm() {
		// Swaps to a different drawable while blocking clicks. enableConfirm restores clicks and
		// its own drawable.
		confirmButton.setClickable(false);
		confirmButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.zrb_icon_coupon_new));

	}

	@SuppressLint("NewApi")
	public void enableConfirm() {
		confirmButton.setClickable(true);
		confirmButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.zrb_icon_coupon_arrow));
	}

	/**
	 * Besides returning the result, it refreshes newPassword and confirmPassword, which
	 * validatePasswords reads again anyway.
	 */
	private boolean inputsFilled() {
		newPassword = newPassEdit.getText().toString().trim();
		confirmPassword = confirmPassEdit.getText().toString().trim();
		return !(StringUtils.isEmpty(newPassword) || StringUtils
				.isEmpty(confirmPassword));
	}

	private boolean validatePasswords() {
		newPassword = newPassEdit.getText().toString().trim();
		confirmPassword = confirmPassEdit.getText().toString().trim();

		// Example: "abc123" passes. "abc 123" fails because the inner space is not \S, and a
		// 17-character password fails the length rule.
		if (StringUtils.isEmpty(newPassword)
				|| !Pattern.matches("\\S{6,16}", newPassword)) {
			showToast("登录密码格式输入错误");
		} else if (!newPassword.equals(confirmPassword)) {
			showToast("两次密码输入不一致");
		} else {
			return true;
		}

		return false;
	}

	@Override
	public void onClick(View v) {
		if (checkNetwork()) {
			if (resetRequest == null) {
				resetRequest = new ResetLoginPassRequest();
				resetRequest.setMethod(HttpMethod.POST);
				resetRequest.setListener(this);
			}

			// When validation fails only a toast is shown and nothing is sent.
			if (validatePasswords()) {
				resetRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
				resetRequest.addParam("passwd", oldPassword);
				resetRequest.addParam("new_passwd", newPassword);
				resetRequest.send();
			}
		}
	}

	@Override
	public void onResponse(ApiResponse request, String responseText) {
		try {
			JSONObject mobj = new JSONObject(responseText);
			if (mobj.getInt("error_no") != 0) {
				showToast(mobj.getString("error_message"));
				// Re-enables the button so the user can try again after an error.
				enableConfirm();
			} else {
				Intent intent = new Intent();
				intent.setClass(this, ZRBResetLoginPassSuccessActivity.class);
				startActivity(intent);
				finish();
			}
		} catch (JSONException e) {
			showToast("请求失败");
		}
	}
}
