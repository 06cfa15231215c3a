/*
 * First step of resetting or setting the trade password: the user enters a six-digit SMS code and,
 * when the stored user record has an ID-card name, an ID-card number. A send-code tap starts a
 * one-second countdown on the button through the Handler and posts an SMS request. A send error
 * other than 10001 stops the countdown and restores the button. The next-step tap validates the
 * input and posts the identity check. Both responses arrive in onResponse, which matches them by
 * identity with the stored request fields. On success, it opens the next step with a flow code
 * taken from the "from" and "origin" extras, passes the verified code along, and finishes this
 * screen.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordavia.request.HttpMethod;
import com.dordavia.api.SendSmsCodeRequest;
import com.dordavia.api.VerifyIdentityRequest;
import com.dordavia.base.BaseActivity;
import com.dordavia.callback.ApiResponse;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.AppPreferences;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记交易密码第一步：校验短信验证码和身份证号，界面复用定期购买确认布局
 */
public class ZRBForgetTradePassActivity extends BaseActivity implements
		View.OnClickListener {

	private Button nextButton;
	private EditText codeEdit;
	private EditText idCardEdit;
	private VerifyIdentityRequest resetRequest;
	private SendSmsCodeRequest sendCodeRequest;
	private LinearLayout idCardLayout;
	private String idCardNumber;
	private String verifyCode;
	/**
	 * Set in initViews from the stored user: true when an ID-card name exists, which makes the ID
	 * field visible and required.
	 */
	private boolean hasIdCard = false;
	private String from;
	private TextView hintText;

	Button sendCodeButton;
	/**
	 * Sent as the "type" parameter of the SMS request; nothing in this class sets it to anything
	 * but 0.
	 */
	int smsType = 0;
	/**
	 * Seconds left on the button; it is reset to 60 when the countdown ends or the send fails.
	 */
	int countdownSeconds = 60;
	// 验证码倒计时，每秒刷新一次按钮
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Each message with what 1 removes one second and, unless the count has reached
				// zero, schedules the next message a second later. A count of 60 takes 60 ticks to
				// reach zero and re-enable the button.
				countdownSeconds = countdownSeconds - 1;
				if (countdownSeconds == 0) {
					sendCodeButton.setClickable(true);
					sendCodeButton
							.setBackgroundResource(R.drawable.bg_svprogresshuddefault);
					sendCodeButton.setText("重新获取");
					countdownSeconds = 60;
				} else {
					sendCodeButton.setClickable(false);
					sendCodeButton.setText(countdownSeconds + "秒");
					Message message = handler.obtainMessage(1);
					handler.sendMessageDelayed(message, 1000);
					sendCodeButton
							.setBackgroundResource(R.drawable.btn_calculate);
				}
				break;
			default:
				break;
			}
		}
	};
	private String origin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			setContentView(R.layout.activity_zrbbuy_term_confirm);

		} catch (Exception e) {
			finish();
		}
		initViews();
		Intent it = getIntent();
		from = it.getStringExtra("from");
		origin = it.getStringExtra("origin");
		// The title follows the same extras that later choose the next step's flow code: setting,
		// or origin withdraw_one, gives the "set password" title.
		if ((from != null && from.equals("setting"))
				|| (origin != null && origin.equals("withdraw_one"))) {
			setActivityTitle("设置交易密码");
		} else if (from != null && from.equals("account_modify")) {
			setActivityTitle("重置交易密码");
		} else {
			setActivityTitle("忘记交易密码");
		}
	}

	public void initViews() {
		initTitleBar();

		idCardEdit = (EditText) findViewById(R.id.et_idcard);
		codeEdit = (EditText) findViewById(R.id.et_code);
		sendCodeButton = (Button) findViewById(R.id.btn_get_code);
		sendCodeButton.setOnClickListener(this);

		idCardLayout = (LinearLayout) findViewById(R.id.lin_et_idcard);
		nextButton = (Button) findViewById(R.id.btn_next_step);
		nextButton.setOnClickListener(this);

		hintText = (TextView) findViewById(R.color.abc_primary_text_material_light);
		hintText.setVisibility(View.GONE);

		// Reads the stored user record; an empty ID-card name hides the ID field and skips its
		// check in validateInput.
		if (StringUtils.isEmpty(ZRBV5App.getInstance().readUser()
				.getId_card_name())) {
			idCardLayout.setVisibility(View.GONE);
			hasIdCard = false;
		} else {
			idCardLayout.setVisibility(View.VISIBLE);
			hasIdCard = true;
		}

	}

	/**
	 * Copies both inputs into fields that onClick and onResponse use later. It shows a toast for
	 * the first failing check and returns true only when every check passes.
	 */
	public boolean validateInput() {
		verifyCode = codeEdit.getText().toString();
		idCardNumber = idCardEdit.getText().toString();
		boolean rt = false;
		
		// The code must be exactly six digits; anything else fails before the ID card is looked
		// at.
		if (StringUtils.isEmpty(verifyCode)
				|| !Pattern.matches("[0-9]{6}", verifyCode)) {

			showToast("验证码填写不正确");

		} else {

			if (hasIdCard) {
				if (StringUtils.isEmpty(idCardNumber)) {

					showToast("身份证号码不能为空");
				} else if (!StringUtils.isEmpty(idCardNumber)
						&& !Pattern.matches("^([\\d]{17}[xX\\d]|[\\d]{15})$",
								idCardNumber)) {
					showToast("身份证号码格式输入有误");
				} else {
					rt = true;
				}

			} else {
				rt = true;
			}
		}
		
		return rt;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_next_step:

			// Network is checked first; the request object is created even when the input then
			// fails validation.
			if(checkNetwork()){
				
				if (resetRequest == null) {
					resetRequest = new VerifyIdentityRequest();
					resetRequest.setMethod(HttpMethod.POST);
					resetRequest.setListener(this);
				}
	
				if (validateInput()) {				
					resetRequest.addParam("idcard", idCardNumber);
					resetRequest.addParam("code", verifyCode);
					resetRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
					resetRequest.send();
				}
			}

			
			break;
		case R.id.btn_get_code:
			
			if(checkNetwork()){
			
			// The button is disabled and shows a loading label at once. The first countdown tick,
			// one second later, replaces that label with 59 seconds.
			sendCodeButton.setClickable(false);
			sendCodeButton.setText("正在获取...");
			Message message = handler.obtainMessage(1);
			handler.sendMessageDelayed(message, 1000);
			sendCodeButton
					.setBackgroundResource(R.drawable.btn_calculate);

			if (sendCodeRequest == null) {
				sendCodeRequest = new SendSmsCodeRequest();
				sendCodeRequest.setMethod(HttpMethod.POST);
				sendCodeRequest.setListener(this);
			}
			sendCodeRequest.addParam("type", Integer.toString(smsType));
			sendCodeRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
			sendCodeRequest.send();
			}

			break;
		}
	}

	/**
	 * Only the identity check goes through the base start and end handling; the SMS send skips it,
	 * so the countdown alone shows its progress.
	 */
	@Override
	public void onRequestStart(ApiResponse c) {
		if (c == resetRequest) {
			super.onRequestStart(c);
		}
	}

	@Override
	public void onRequestEnd(ApiResponse c) {
		if (c == resetRequest) {
			super.onRequestEnd(c);
		}
	}

	@Override
	public void onResponse(ApiResponse c, String body) {
		if (c == sendCodeRequest) {
			try {
				JSONObject json = new JSONObject(body);
				int errorNo = json.getInt("error_no");

				if (errorNo != 0) {
					// An error number of 10001 shows nothing and leaves the countdown running.
					// Other errors show the server message, cancel pending ticks and re-enable the
					// button.
					if (errorNo != 10001) {

						String message = json.getString("error_message");
						showToast(message);
						sendCodeButton.setClickable(true);
						handler.removeMessages(1);
						sendCodeButton
								.setBackgroundResource(R.drawable.bg_svprogresshuddefault);
						sendCodeButton.setText("重新获取");
						countdownSeconds = 60;
						smsType = 0;
						hintText.setVisibility(View.GONE);
					}
				} else {
					// On success, the hint shows the stored user's mobile number in the
					// send_msg_idcard_hint string.
					hintText.setVisibility(View.VISIBLE);
					hintText.setText(String.format(getResources().getString(
							R.string.send_msg_idcard_hint), ZRBV5App.getInstance().readUser()
							.getMobile()));
				}
			} catch (JSONException e) {
				showToast("请求失败");
			}
		} else if (c == resetRequest) {
			try {
				JSONObject json = new JSONObject(body);
				int errorNo = json.getInt("error_no");

				if (errorNo != 0) {
					String message = json.getString("error_message");
					showToast(message);
				} else {
					Intent intent = new Intent();

					intent.setClass(this, ZRBResetTradePassStep1Activity.class);
					// Tells the next step which flow started it: FROM_SET for setting (also when
					// origin is withdraw_one), FROM_RESET for account_modify, and FROM_RESET_TWO
					// otherwise.
					int resetFrom = ZRBResetTradePassStep1Activity.FROM_RESET_TWO;
					// These checks run in order, so a later match wins: from account_modify with
					// origin withdraw_one still ends as FROM_SET.
					if (from != null && from.equals("setting")) {
						resetFrom = ZRBResetTradePassStep1Activity.FROM_SET;
					}
					if (from != null && from.equals("account_modify")) {
						resetFrom = ZRBResetTradePassStep1Activity.FROM_RESET;
					}
					if (origin != null && origin.equals("withdraw_one")) {
						resetFrom = ZRBResetTradePassStep1Activity.FROM_SET;
					}
					intent.putExtra("from", resetFrom);
					intent.putExtra("origin", origin);
					// The verified SMS code is passed on so the next step can use it without
					// asking again.
					intent.putExtra("code", verifyCode);
					startActivity(intent);

					// This screen is finished, so back from the next step does not return here.
					finish();

				}
			} catch (JSONException e) {
				showToast("请求失败");
			}
		}
	}

}
