/*
 * Collects the SMS code, password and optional recommender phone for a number already checked on
 * the previous registration screen, then registers the account. A tap on the get-code button
 * starts a one-second countdown on countdownHandler and sends SendCodeRequest; tapping register
 * validates the form and sends RegisterRequest with account and device parameters. Both requests
 * are created lazily, reused, and report back to onResponse, which tells them apart by reference.
 * A successful registration stores the returned uss and puss in AppPreferences and the saved User,
 * broadcasts a user change, and moves on to gesture-password setup.
 */
package com.dordavia;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.TextView;

import com.dordavia.net.RequestCallback;
import com.dordavia.net.Request;
import com.dordavia.request.HttpMethod;
import com.dordavia.f.RegisterRequest;
import com.dordavia.request.SendCodeRequest;
import com.dordavia.model.User;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.constants.AppConstants;
import com.dordavia.prefs.ChannelUtil;
import com.dordavia.prefs.StatEvents;
import com.dordavia.prefs.DeviceInfo;
import com.dordavia.prefs.StringUtils;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterNewActivity extends BaseActivity implements OnClickListener, RequestCallback {

	private Button registerButton;
	private Button protocolButton;
	private Button modifyButton;
	
	private EditText authEdit;
	private EditText passwordEdit;
	private EditText recommendEdit;
	
	private CheckBox agreeCheckBox;

	private TextView usernameText;

	Button getAuthButton;

	private String userName;
	private String authCode;
	private String password;
	private String recommendPhone;

	private SendCodeRequest smsRequest;
	private RegisterRequest registerRequest;
	
	private String mobclickKey;
	
	/**
	 * Sent as the "type" parameter of the SMS request; it starts at 0, becomes 1 once a countdown
	 * runs out, and goes back to 0 when the server rejects a send, so only a resend after a full
	 * countdown sends 1.
	 */
	int smsType = 0;
	/**
	 * Seconds still shown on the get-code button; the handler counts it down and sets it back to
	 * 60 when the countdown ends or a send fails.
	 */
	int countdown = 60;
	
	/**
	 * Runs on the main thread, so it can change getAuthButton directly; each message with what 1
	 * is one tick of the countdown.
	 */
	final Handler countdownHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					
					// Trace: the click posts the first tick at 1 s, which shows 60 and leaves 59;
					// the tick at 60 s shows 1 and leaves 0; the tick at 61 s takes the else
					// branch, making the button clickable again about 61 s after the tap.
					if (countdown > 0) {
						getAuthButton.setText("重新获取(" + countdown + "s)");
						Message message = countdownHandler.obtainMessage(1);
						countdownHandler.sendMessageDelayed(message, 1000);
						countdown--;
					} else {
						getAuthButton.setClickable(true);
						getAuthButton.setText("重新获取");
						getAuthButton
								.setBackgroundResource(R.drawable.btn_reg_normal);
						smsType = 1;
						countdown = 60;
					}
					break;
			}
		}

	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_new);
		setTitleClickListeners();
		setTitleText("注册新用户");
		
		protocolButton = (Button) findViewById(R.id.btn_user_portocol);
		protocolButton.setOnClickListener(this);
		
		getAuthButton = (Button) findViewById(R.id.btn_reg_getauth);
		getAuthButton.setOnClickListener(this);
		
		authEdit = (EditText) findViewById(R.id.reg_auth);
		passwordEdit = (EditText) findViewById(R.id.reg_password);
		recommendEdit = (EditText) findViewById(R.id.reg_recommend_phone);
		
		registerButton = (Button) findViewById(R.id.btn_register);
		registerButton.setOnClickListener(this);
		
		agreeCheckBox = (CheckBox) findViewById(R.id.reg_check_agree);
		usernameText = (TextView) findViewById(R.id.username_tv);
		
		modifyButton = (Button) findViewById(R.id.username_modify);
		modifyButton.setOnClickListener(this);
		Intent intent = getIntent();
		userName = intent.getStringExtra("userName");
		usernameText.setText(userName);
		
		mobclickKey = intent.getStringExtra("mobclick");
		
		postDelayedInit();
		bindListeners();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		StatEvents.trackPage(this, mobclickKey, "register");
	}
	
	
	public void postDelayedInit() {
		Handler mHandler = new Handler();
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
			}
		}, 1000);
	}
	
	@SuppressLint("NewApi")
	public void bindListeners() {
		
		// Each edit of the code or password field and each toggle of the agreement box calls
		// resetState.
		authEdit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				resetState();
			}
		});
		passwordEdit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				resetState();
			}
		});
		
		agreeCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				resetState();
			}
			
		});
		
	}
	
	@SuppressLint("NewApi")
	public void resetState() {
	}
	
	/**
	 * Clickability and background are changed together, so the button looks inactive whenever it
	 * ignores taps.
	 */
	public void disableRegisterButton() {
		registerButton.setClickable(false);
		registerButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.zrb_login_unclick));
	}
	
	public void enableRegisterButton() {
		registerButton.setClickable(true);
		registerButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.zrb_login_btnbg));
	}
	
	/**
	 * Reads all three fields into the shared fields but checks only code, password and agreement;
	 * the recommender phone may be empty.
	 */
	private boolean isFormFilled() {
		authCode = authEdit.getText().toString();
		password = passwordEdit.getText().toString();
		recommendPhone = recommendEdit.getText().toString();
		if (StringUtils.isEmpty(authCode) || StringUtils.isEmpty(password) || !agreeCheckBox.isChecked()) {
			return false;
		}
		return true;
		
	}
	
	/**
	 * Checks run in order and only the first failure is shown: the code must be exactly 6 digits,
	 * the password 6 to 16 non-whitespace characters, a non-empty recommender must be 11 digits
	 * starting with 1, and the box must be ticked. Example: the password "abc 1234" fails because
	 * the space is not \S, so the code is fine but the password toast appears.
	 */
	private boolean validateForm() {
		authCode = authEdit.getText().toString();
		password = passwordEdit.getText().toString();
		recommendPhone = recommendEdit.getText().toString();
		
		if( StringUtils.isEmpty(authCode) || !Pattern.matches("[0-9]{6}", authCode)) {
			showToast("验证码填写不正确");
			
		} else if (StringUtils.isEmpty(password) || !Pattern.matches("\\S{6,16}", password)) {
			showToast("密码填写不正确");
			
		} else if (!StringUtils.isEmpty(recommendPhone) && !Pattern.matches("1[0-9]{10}", recommendPhone)) {
			showToast("推荐人手机号填写不正确");
			
		} else if (!agreeCheckBox.isChecked()) {
			showToast("请确认同意示例平台协议");
			
		} else {
			return true;
		}
		return false;
		
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
			// Goes back to the number-entry screen with catagory "modify";
			// RegisterNewPreActivity.onNewIntent reads that flag and clears its fields.
			case R.id.username_modify:
				 intent.setClass(RegisterNewActivity.this, RegisterNewPreActivity.class);
				 intent.putExtra("catagory", "modify");
				 startActivity(intent);
				 break;
			case R.id.btn_reg_getauth:
				// userName comes from the "userName" extra; it must be 11 digits starting with 1
				// before a code is requested.
				if (!Pattern.matches("1[0-9]{10}", userName)) {
					showToast("请输入合法的手机号码");
				} else {
					// The button is locked before the request goes out, and the first countdown
					// tick is posted for one second later.
					getAuthButton.setClickable(false);
					getAuthButton.setText("正在获取...");
					Message message = countdownHandler.obtainMessage(1);
					countdownHandler.sendMessageDelayed(message, 1000);
					getAuthButton.setBackgroundResource(R.drawable.btn_reg_pressed);
					// The request object is built once and reused, so its method and callback are
					// set only the first time.
					if (smsRequest == null) {
						smsRequest = new SendCodeRequest();
						smsRequest.setMethod(HttpMethod.POST);
						smsRequest.setCallback(this);
					}
					smsRequest.addParam("mobile", userName);
					smsRequest.addParam("type", Integer.toString(smsType));
					smsRequest.send();
				}
				break;
			case R.id.btn_user_portocol:
				intent.setClass(this, ZRBUserProtocolActivity.class);
				startActivity(intent);
				break;
			case R.id.btn_register:
				if (registerRequest == null) {
					registerRequest = new RegisterRequest();
					registerRequest.setMethod(HttpMethod.POST);
					registerRequest.setCallback(this);
				}
				// All parameters are added only when validation passes, so an invalid form sends
				// nothing.
				if (validateForm()) {
					registerRequest.addParam("user_name", userName);
					registerRequest.addParam("passwd", password);
					registerRequest.addParam("code", authCode);
					registerRequest.addParam("recommender", recommendPhone);

					// Joins -1 and the channel name that AppConstants.CHANNEL_NAMES maps to the
					// current channel, for example "-1_" followed by that name.
					registerRequest.addParam("register_from", Integer.toString(-1) + "_" + AppConstants.CHANNEL_NAMES.get(ChannelUtil.getChannel(this)));
					registerRequest.addParam("d_imei", DeviceInfo.getImei());
					registerRequest.addParam("d_name", DeviceInfo.getManufacturer() + "_" + DeviceInfo.getModel());
					registerRequest.addParam("d_sys", "android");
					registerRequest.addParam("d_sys_ver", DeviceInfo.getOsVersion());
					registerRequest.addParam("d_cpu_id", DeviceInfo.getCpuId());
					// getScreenSize returns an array whose elements 0 and 1 are joined with an
					// underscore, so two values 1080 and 1920 give "1080_1920".
					registerRequest.addParam("d_screen", DeviceInfo.getScreenSize(this)[0] + "_" + DeviceInfo.getScreenSize(this)[1]);
					registerRequest.addParam("d_timez", DeviceInfo.getTimeZone());
					registerRequest.addParam("d_net", DeviceInfo.getNetworkType(this));
					registerRequest.addParam("token_id", cn.fraudmetrix.android.FMAgent.a());
					
					registerRequest.send();

				}
				break;
		}

	}
	
	@Override
	public void onResponse(Request request, String response) {
		// Responses are matched by reference against the two request fields; a response for any
		// other request is ignored.
		if (request == smsRequest) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(response);
				int errorNo = jsonObject.getInt("error_no");
				// A rejected send stops the pending tick and restores the button at once, so the
				// user can ask again without waiting for the countdown.
				if (errorNo != 0) {
					showToast(jsonObject.getString("error_message"));
					// 立即获取
					getAuthButton.setClickable(true);
					countdownHandler.removeMessages(1);
					getAuthButton.setBackgroundResource(R.drawable.btn_reg_normal);
					getAuthButton.setText("重新获取");
					countdown = 60;
					smsType = 0;
				}
			} catch (JSONException e) {
				showToast("请求失败");
			}
			
		} else if (request == registerRequest) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				int errorNo = jsonObject.getInt("error_no");
				// Server-side failure re-enables the register button so the form can be submitted
				// again.
				if (errorNo != 0) {
					showToast(jsonObject.getString("error_message"));
					enableRegisterButton();
				} else {
					showToast("注册成功，请设定手势密码");
					// If "data" is missing, optJSONObject returns null and an empty object is used
					// instead, so the values below read as empty.
					JSONObject json = jsonObject.optJSONObject("data");
					if (json == null) json = new JSONObject();
					String sessionKey = json.optString("session_key");
					String encryptUuid = json.optString("uss");
					String puuid = json.optString("puss");
					
					// Credentials are stored only when uss is non-empty, but the broadcast and the
					// move to gesture setup below happen either way.
					if (!StringUtils.isEmpty(encryptUuid)) {

						AppPreferences.getInstance().setLastLoginName(userName);
						AppPreferences.getInstance().setUss(encryptUuid);
						AppPreferences.getInstance().setUserName(userName);
						AppPreferences.getInstance().setPuss(puuid);
						
						// The saved User is read, updated with the number, uss and puss, then
						// written back; uss goes into the session key field.
						User user = ZRBV5App.getInstance().readUser();
						user.setMobile(userName);
						user.setSession_key(encryptUuid);
						user.setPuss(puuid);
						
						ZRBV5App.getInstance().saveUser(user);
						
					}
					com.dordavia.custom.AppUtils.sendLocalBroadcast("com.zhenrongbao.userChange");
					Intent intent = new Intent(this, GesturePasswordActivity.class);
					intent.putExtra("from", "register");
					intent.putExtra("mobclick", mobclickKey);
					startActivity(intent);
					// Finishing removes this screen from the back stack once registration
					// succeeded.
					finish();
				}
				
			}catch (JSONException e) {
				showToast("请求失败");
				registerButton.setClickable(true);
			}
		}
	}
	
	@Override
	public void showLoading(Request request) {
		if (request == registerRequest) {
			super.showLoading(request);
		}
	}

	@Override
	public void hideLoading(Request request) {
		if (request == registerRequest) {
			super.hideLoading(request);
		}
	}
	
}
