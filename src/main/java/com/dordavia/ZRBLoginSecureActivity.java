/*
 * Verifies a login on a new device with a six-digit code sent to the user's mobile number. The
 * get-code button posts a send-code request and queues a delayed handler message; an error
 * response removes that message and restores the button. The login button checks the entered code,
 * then posts it with the device id and name, the user name and the verify_code extra. On success
 * it passes the returned tokens to LoginHelper and closes.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dordavia.net.Request;
import com.dordavia.request.HttpMethod;
import com.dordavia.request.SecureLoginRequest;
import com.dordavia.request.SendCodeRequest;
import com.dordavia.prefs.DeviceInfo;
import com.dordavia.prefs.LoginHelper;
import com.dordavia.prefs.StringUtils;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ZRBLoginSecureActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Countdown state; both values are put back to 60 and 0 when a send-code response reports an
	 * error.
	 */
	int countdownSeconds = 60;
	int elapsedSeconds = 0;
	private Button loginButton;
	private TextView sendCodeText;
	
	Button getCodeButton;
	/**
	 * Receives message 1 for the get-code countdown; the failure path removes pending messages of
	 * that kind.
	 */
	final Handler codeTimerHandler = new CodeTimerHandler(this);
	private EditText codeInput;
	private String verifyCode;
	private String userName;
	private String origin;
	private int fromType;
	private SendCodeRequest sendCodeRequest;
	private SecureLoginRequest loginRequest;
	private String verifyCodeParam;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrblogin_secure);
		setTitleText("验证设备");
		setTitleClickListeners();
		// Extras are read after setTitleClickListeners. The name extra must have at least seven
		// characters, because the masked number shown after a code is sent takes substrings up to
		// index 7.
		final Intent intent = getIntent();
		userName = intent.getStringExtra("name");
		fromType = intent.getIntExtra("from", 0);
		origin = intent.getStringExtra("origin");
		verifyCodeParam = intent.getStringExtra("verify_code");
	}
	
	@Override
	public void setTitleClickListeners() {
		super.setTitleClickListeners();
		getCodeButton = (Button) findViewById(R.id.btn_reg_getauth);
		getCodeButton.setOnClickListener(this);
		
		codeInput = (EditText) findViewById(R.id.reg_auth);
		loginButton = (Button) findViewById(R.id.login);
		loginButton.setOnClickListener(this);
		sendCodeText = (TextView) findViewById(R.id.send_code_str);
		sendCodeText.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.btn_reg_getauth:
			// The button is made unclickable at once so repeated taps send no extra codes; it
			// becomes clickable again here when the response reports an error.
			getCodeButton.setClickable(false);
			getCodeButton.setText("正在获取...");//获取验证码中
			Message msg = codeTimerHandler.obtainMessage(1);//Message消息传递机制
			codeTimerHandler.sendMessageDelayed(msg, 1000L);//1秒后执行消息
			getCodeButton.setBackgroundResource(R.drawable.btn_reg_pressed);//更换按钮背景色
			
			if (sendCodeRequest == null) {
				sendCodeRequest = new SendCodeRequest();
				sendCodeRequest.setMethod(HttpMethod.POST);
				sendCodeRequest.setListener(this);
			}
			sendCodeRequest.addParam("mobile", userName);
			sendCodeRequest.addParam("type", Integer.toString(elapsedSeconds));
			sendCodeRequest.send();
			break;
		case R.id.login:
			if (loginRequest == null) {
				loginRequest = new SecureLoginRequest();
				loginRequest.setMethod(HttpMethod.POST);
				loginRequest.setListener(this);
			}
			// The request object is built even for an invalid code, but nothing is sent until
			// validateCode passes.
			if (validateCode()) {
				loginRequest.addParam("d_id", DeviceInfo.getDeviceId());
				loginRequest.addParam("d_name", DeviceInfo.getBrand() + "_" + DeviceInfo.getModel());
				loginRequest.addParam("code", verifyCode);
				loginRequest.addParam("user_name", userName);
				loginRequest.addParam("verify_code", verifyCodeParam);
				loginRequest.addParam("code", verifyCode);
				loginRequest.send();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Stores the input in verifyCode, which the login request then sends. Only exactly six ASCII
	 * digits pass: "12345" and "12345a" fail, "123456" passes.
	 */
	public boolean validateCode() {
		verifyCode = codeInput.getText().toString();
		if (StringUtils.isEmpty(verifyCode) || !Pattern.matches("[0-9]{6}", verifyCode)) {
			showToast("验证码填写不正确");
			return false;
		} else {
			return true;
		}
	}

	@Override
	public void onResponse(Request request, String response) {
		if (request == sendCodeRequest) {
			try {
				JSONObject result = new JSONObject(response);
				// A nonzero error_no shows the server message and undoes the get-code state:
				// pending timer messages are dropped, the button is restored and both counters
				// reset.
				if (result.getInt("error_no") != 0) {
					showToast(result.getString("error_message"));
					getCodeButton.setClickable(true);
					codeTimerHandler.removeMessages(1);
					getCodeButton.setBackgroundResource(R.drawable.btn_reg_normal);
					getCodeButton.setText("重新获取");
					countdownSeconds = 60;
					elapsedSeconds = 0;
				} else {
					// The number is masked as its first three characters, four asterisks, then
					// everything from index 7, so "12345678901" shows as "123****8901".
					sendCodeText.setVisibility(View.VISIBLE);
					sendCodeText.setText(String.format(getResources().getString(R.string.secure_mobile_code), 
							new StringBuilder(userName.substring(0, 3)).append("****").append(userName.substring(7)).toString()));
				}
			} catch (JSONException e) {
				showToast("请求失败");
			}
		} else if (request == loginRequest) {
			try {
				JSONObject result = new JSONObject(response);
				if (result.getInt("error_no") != 0) {
					showToast(result.getString("error_message"));
				} else {
					// On success data is expected; its uss and puss go to LoginHelper along with
					// the user name, fromType and origin, and then the activity finishes.
					JSONObject data = result.optJSONObject("data");
					LoginHelper.handleLoginSuccess(this, data.optString("uss"), data.optString("puss"), 
							userName, fromType, origin);
					finish();
				}
			} catch (JSONException e) {
				showToast("请求失败");
			}
		}
	}

}
