/*
 * Sets or changes the trade password using an SMS code. The get-code button sends an
 * AuthCodeRequest and starts a countdown through CodeCountdownHandler, while three text watchers
 * follow the code and password fields. The set button validates the inputs and sends a
 * TradePassRequest. Both requests report to onResponse, which tells them apart by identity. On
 * success the "from" extra decides the next screen, and only the set-password request reaches the
 * base start and end callbacks.
 */
package com.dordavia;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.DialogUtils;
import com.dordavia.callback.ApiResponse;
import com.dordavia.request.AuthCodeRequest;
import com.dordavia.request.HttpMethod;
import com.dordavia.request.TradePassRequest;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.StringUtils;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ZRBSetTradePassActivity extends BaseActivity implements
		View.OnClickListener {
	Button getAuthButton;
	private Button setPassButton;
	private EditText passEdit;
	private EditText authEdit;
	private EditText repeatPassEdit;

	private String userPhone;
	private String tradePassword;
	private String repeatPassword;
	private String code;
	private String from;

	private LinearLayout realnameLayout;

	private AuthCodeRequest authRequest;
	private TradePassRequest setPassRequest;

	/**
	 * countdown is sent as the code request's "type". After a failed code request, countdown and
	 * countdownSeconds are reset to 0 and 60.
	 */
	int countdown = 0;
	int countdownSeconds = 60;

	final Handler countdownHandler = new CodeCountdownHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbset_trade_pass);
		initTitleBar();

		realnameLayout = (LinearLayout) findViewById(R.id.realname_layout);
		Intent intent = getIntent();
		from = intent.getStringExtra("from");
		// "modify" and "forget" both use the change title; any other or missing value uses the set
		// title.
		if (from != null && from.equals("modify")) {
			setActivityTitle("修改交易密码");
		} else if (from != null && from.equals("forget")) {
			setActivityTitle("修改交易密码");
		} else {
			setActivityTitle("设置交易密码");
		}
		// The real-name section is shown only when arriving from withdrawal.
		if (from != null && from.equals("withdraw")) {
			realnameLayout.setVisibility(View.VISIBLE);
		}
		getAuthButton = (Button) findViewById(R.id.btn_reg_getauth);
		getAuthButton.setOnClickListener(this);
		setPassButton = (Button) findViewById(R.id.btn_settradepass);
		setPassButton.setOnClickListener(this);

		authEdit = (EditText) findViewById(R.id.reg_auth);
		passEdit = (EditText) findViewById(R.id.reg_password);
		repeatPassEdit = (EditText) findViewById(R.id.re_reg_password);

		addTextWatchers();

	}

	/**
	 * Each field gets its own watcher, and each watcher receives this activity: code, password,
	 * repeated password.
	 */
	public void addTextWatchers() {
		// code
		authEdit.addTextChangedListener(new TradePassFirstWatcher(this));
		// pass
		passEdit.addTextChangedListener(new TradePassSecondWatcher(this));
		// repeat pass
		repeatPassEdit.addTextChangedListener(new TradePassThirdWatcher(this));
	}

	@SuppressLint("NewApi")
	public void clearCountdown() {
	}

	/**
	 * Makes the button unclickable and swaps in the unclickable background; enableSetButton
	 * restores both.
	 */
	@SuppressLint("NewApi")
	public void disableSetButton() {
		setPassButton.setClickable(false);
		setPassButton
				.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.zrb_login_unclick));
	}

	@SuppressLint("NewApi")
	public void enableSetButton() {
		setPassButton.setClickable(true);
		setPassButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.zrb_login_btnbg));

	}

	/**
	 * Only checks that all three fields are non-empty, storing their texts in the fields; format
	 * checks are left to validateInput.
	 */
	public boolean isInputFilled() {
		boolean yesNo = false;

		code = authEdit.getText().toString();
		tradePassword = passEdit.getText().toString();
		repeatPassword = repeatPassEdit.getText().toString();

		if (StringUtils.isEmpty(code) || StringUtils.isEmpty(tradePassword)
				|| StringUtils.isEmpty(repeatPassword))
			return yesNo;
		else
			yesNo = true;

		return yesNo;
	}

	/**
	 * Checks run in order, and the first failure shows its toast. The code must be exactly six
	 * digits ("123456" passes, "12345" fails). The password must be 6 to 16 non-space characters
	 * ("abc 123" fails), and the repeat must equal it.
	 */
	public boolean validateInput() {
		boolean validated = false;

		code = authEdit.getText().toString();
		tradePassword = passEdit.getText().toString();
		repeatPassword = repeatPassEdit.getText().toString();

		if (StringUtils.isEmpty(code) || !Pattern.matches("[0-9]{6}", code)) {
			showToast("验证码填写不正确");
		} else if (StringUtils.isEmpty(tradePassword)
				|| !Pattern.matches("\\S{6,16}", tradePassword)) {
			showToast("交易密码格式输入错误");
		} else if (!tradePassword.equals(repeatPassword)) {
			showToast("二次密码输入不一致");
		} else
			validated = true;
		return validated;
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);

		switch (view.getId()) {
		case R.id.btn_reg_getauth:
			userPhone = AppPreferences.getInstance().getUName();
			// The button is locked and a message with what 1 is posted for one second later to
			// start the countdown. A failed reply removes that message.
			getAuthButton.setClickable(false);
			getAuthButton.setText("正在获取...");

			Message msg = countdownHandler.obtainMessage(1);
			countdownHandler.sendMessageDelayed(msg, 1000);

			getAuthButton.setBackgroundResource(R.drawable.btn_reg_pressed);
			if (authRequest == null) {
				authRequest = new AuthCodeRequest();
				authRequest.setMethod(HttpMethod.POST);
				authRequest.setListener(this);
			}
			// Both requests are created once and reused across taps, with their params added again
			// before each send.
			authRequest.addParam("type", Integer.toString(countdown));
			authRequest.addParam("session_key", AppPreferences.getInstance().getUToken());

			authRequest.send();
			break;
		case R.id.btn_settradepass:
			if (setPassRequest == null) {
				setPassRequest = new TradePassRequest();
				setPassRequest.setMethod(HttpMethod.POST);
				setPassRequest.setListener(this);
			}
			if (validateInput()) {

				setPassRequest.addParam("trade_passwd", tradePassword);
				setPassRequest.addParam("code", code);
				setPassRequest.addParam("session_key", AppPreferences.getInstance().getUToken());
				setPassRequest.send();
			}
			break;
		}
	}

	public void goToWithdraw() {
		Intent intent = new Intent();
		intent.setClass(ZRBSetTradePassActivity.this, MainActivity.class);
		intent.putExtra("from", "withdraw");
		startActivity(intent);
		finish();
	}

	@Override
	public void onRequestStart(ApiResponse request) {
		// Only the set-password request is passed to the base start and end handlers; the code
		// request skips them.
		if (request == setPassRequest) {
			super.onRequestStart(request);
		}
	}

	@Override
	public void onRequestEnd(ApiResponse request) {
		if (request == setPassRequest) {
			super.onRequestEnd(request);
		}
	}

	public void goToAccount() {
		startActivity(new Intent(ZRBSetTradePassActivity.this,
				MainActivity.class));
		LocalBroadcastManager.getInstance(ZRBV5App.getContext())
				.sendBroadcast(new Intent("com.zhenrongbao.seeAccount"));
				finish();
	}

	@Override
	public void onResponse(ApiResponse request, String response) {
		if (request == authRequest) {
			try {
				JSONObject json = new JSONObject(response);
				int error_no = json.getInt("error_no");
				// 0 and 10001 leave the countdown running. Any other code shows the server
				// message, makes the button clickable again with its retry text, and resets the
				// counters.
				if (error_no == 0 || error_no == 10001) {

				} else {
					String error_message = json.getString("error_message");
					showToast(error_message);

					getAuthButton.setClickable(true);
					countdownHandler.removeMessages(1);
					getAuthButton.setBackgroundResource(R.drawable.btn_reg_normal);
					getAuthButton.setText("重新获取");
					countdownSeconds = 60;
					countdown = 0;
				}
			} catch (JSONException e) {
				showToast("获取服务信息不成功, 请咨询示例金服客服");
			}
		} else if (request == setPassRequest) {
			try {
				JSONObject json = new JSONObject(response);
				int error_no = json.getInt("error_no");
				// On success a local user-change broadcast goes out first, then routing depends on
				// "from". "modify" and "setting" show a toast and open account settings.
				// "withdraw" shows a toast and opens the main screen with from=withdraw.
				// "recharge" and "forget" show a recharge-or-account dialog. Any other value opens
				// account settings, and null shows a withdraw-or-account dialog.
				if (error_no == 0) {
					LocalBroadcastManager.getInstance(ZRBSetTradePassActivity.this).sendBroadcast(
							new Intent("com.zhenrongbao.userChange"));
					if (from != null) {
						if (from.equals("modify"))
							showToast("修改交易密码成功");
						else if (from.equals("setting"))
							showToast("设定交易密码成功");
						else if (from.equals("withdraw"))
							showToast("设定交易密码成功");

						if (from.equals("recharge") || from.equals("forget")) {
							DialogUtils
									.showTwoButtonNonCancelableDialog(
											ZRBSetTradePassActivity.this,
											"设定交易密码成功",
											"去充值",
											new TradePassRechargeDialogListener(
													this), "回我的账户",
											new TradePassRetryListener(this));
						} else if (from.equals("withdraw")) {
							goToWithdraw();
						} else {
							Intent intent = new Intent();
							intent.setClass(ZRBSetTradePassActivity.this,
									ZRBAccountSetActivity.class);
							startActivity(intent);
							finish();
						}
					} else {
						DialogUtils
								.showTwoButtonNonCancelableDialog(
										ZRBSetTradePassActivity.this,
										"设定交易密码成功",
										"去提现",
										new TradePassSkipListener(this),
										"回我的账户",
										new TradePassBackListener(this));
					}
				} else if (error_no != 10001) {
					// Reached for codes other than 0 and 10001, so 10001 produces no message.
					// Shows the server message and re-enables the set button.
					String error_message = json.getString("error_message");
					showToast(error_message);
					enableSetButton();
				}
			} catch (JSONException e) {
				showToast("获取服务信息不成功, 请咨询示例金服客服");
			}
		}

	}
}
