/*
 * Asks for a phone number and a 4-character image code, checks them with VerifyCodeRequest, and on
 * success opens RegisterNewActivity with that number. The captcha image and an optional
 * promotional banner are drawn through messageHandler, which loads URLs with ImageLoader. The
 * captcha is reloaded at start, on tap, on a verify failure and whenever the screen is restarted,
 * and the entered code is cleared with it. BannerRequest fills imageUrl, linkUrl and bannerTitle,
 * which later decide whether the banner is shown and clickable. Back navigation leads to
 * MainActivity in the cases handled by goBack and onKeyDown.
 */
package com.dordavia;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.dordavia.f.BannerRequest;
import com.dordavia.request.HttpMethod;
import com.dordavia.f.VerifyCodeRequest;
import com.dordavia.net.ApiClient;
import com.dordavia.net.Request;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.StatEvents;
import com.dordavia.prefs.StringUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterNewPreActivity extends BaseActivity implements
		OnClickListener {

	private Button loginButton;
	private Button nextStepButton;

	EditText userNameEdit;

	private String phoneNumber;
	private String authCode;

	private EditText authCodeEdit;

	private VerifyCodeRequest verifyRequest;
	private BannerRequest bannerRequest;

	private LinearLayout changeCodeLayout;
	
	ScrollView regScrollView;
	private RelativeLayout innerLayout;

	/**
	 * Used only to post the delayed scroll after the code field is tapped.
	 */
	Handler uiHandler = new Handler();

	ImageView bannerImage;
	ImageView codeImage;

	private String linkUrl;
	private String bannerTitle;
	String imageUrl;

	/**
	 * The "from" extra; when it is "guide", goBack opens MainActivity instead of the default back
	 * behaviour, and the login button passes it on as "origin".
	 */
	private String fromSource;
	
	private String mobclickKey;
	
	/**
	 * The two what codes let refreshCode and the banner response share messageHandler.
	 */
	private final int refreshCodeWhat = 10001;
	private final int bannerUpdateWhat = 10002;

	/**
	 * refreshCodeWhat loads a new image code, bannerUpdateWhat the banner's image.
	 */
	private Handler messageHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == refreshCodeWhat) {
				ImageLoader.getInstance().displayImage(ApiClient.getInstance().getQrCodeUrl(), codeImage);
			} else if (msg.what == bannerUpdateWhat) {
				ImageLoader.getInstance().displayImage(imageUrl, bannerImage);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_new_pre);

		Intent intent = getIntent();
		fromSource = intent.getStringExtra("from"); // 是否是从引导页进入
		mobclickKey = intent.getStringExtra("mobclick");
		
		setTitleClickListeners();
		setTitleText("注册新用户");

		refreshCode();
		loadBanner();

	}

	/**
	 * Besides the title listeners, this override finds every view and binds its listeners, so it
	 * has to run after setContentView, as onCreate does, and before refreshCode or loadBanner.
	 */
	@SuppressLint("NewApi")
	@Override
	public void setTitleClickListeners() {
		super.setTitleClickListeners();
		userNameEdit = (EditText) findViewById(R.id.userName);
		authCodeEdit = (EditText) findViewById(R.id.authcode);

		codeImage = (ImageView) findViewById(R.id.code_image);

		changeCodeLayout = (LinearLayout) findViewById(R.id.change_code);
		nextStepButton = (Button) findViewById(R.id.next_step);
		loginButton = (Button) findViewById(R.id.btn_zrb_login);
		regScrollView = (ScrollView) findViewById(R.id.scroll_reg);
		innerLayout = (RelativeLayout) findViewById(R.id.inner_layout);

		bannerImage = (ImageView) findViewById(R.id.register_banner);

		bindListeners();
	}

	public void bindListeners() {
		codeImage.setOnClickListener(this);
		changeCodeLayout.setOnClickListener(this);
		nextStepButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		bannerImage.setOnClickListener(this);

		userNameEdit.addTextChangedListener(new TextWatcher() {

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
				resetState();
			}
		});
		authCodeEdit.addTextChangedListener(new TextWatcher() {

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
				resetState();
			}
		});
		// Half a second after the code field is tapped, the scroll view is scrolled to its bottom.
		authCodeEdit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				uiHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						regScrollView.fullScroll(ScrollView.FOCUS_DOWN);
					}
				}, 500);
			}
		});

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		StatEvents.trackPage(this, mobclickKey, "pre_register");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Only the "modify" flag sent by RegisterNewActivity resets the form; other new intents
		// change nothing.
		String catagory = intent.getStringExtra("catagory");

		if (catagory != null && catagory.equals("modify")) {
			userNameEdit.setText("");
			authCodeEdit.setText("");
			userNameEdit.requestFocus();
			userNameEdit.setFocusable(true);
			// The keyboard is requested 300 ms later from the Timer's own thread, after the field
			// has been cleared and focused.
			Timer timer = new Timer();
			timer.schedule(new TimerTask() {

				@Override
				public void run() {
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.showSoftInput(userNameEdit, 0);
				}
			}, 300);

		}
	}

	@Override
	protected void goBack() {
		// Only the "guide" source sends the user to MainActivity; any other value, or a missing
		// extra, uses the base behaviour.
		if (fromSource != null && fromSource.equals("guide")) {
			goToMain();
		} else {
			super.goBack();
		}

	}

	public void goToMain() {
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The hardware back key always goes to MainActivity and consumes the event, whatever
		// fromSource holds.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goToMain();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		// Returning to this screen, for example back from RegisterNewActivity, clears the code and
		// loads a fresh captcha image.
		super.onRestart();

		authCodeEdit.setText("");
		refreshCode();
	}

	@SuppressLint("NewApi")
	public void resetState() {
	}

	/**
	 * Reads both fields trimmed and returns true only when neither is empty; no format is checked
	 * here.
	 */
	private boolean isFormFilled() {
		phoneNumber = userNameEdit.getText().toString().trim();
		authCode = authCodeEdit.getText().toString().trim();

		if (StringUtils.isEmpty(phoneNumber)) {
			return false;
		}
		if (StringUtils.isEmpty(authCode)) {
			return false;
		}

		return true;
	}

	/**
	 * Checks stop at the first failure. The phone must be 11 digits starting with 1; the code must
	 * be exactly 4 characters, then letters, digits or underscore. Example: "ab1" gets the length
	 * toast, while "ab-1" passes the length check and gets the format toast.
	 */
	private boolean validateForm() {

		phoneNumber = userNameEdit.getText().toString().trim();
		authCode = authCodeEdit.getText().toString().trim();

		if (StringUtils.isEmpty(phoneNumber)) {
			showToast("手机号码不能为空");
			return false;
		} else if (!Pattern.matches("1[0-9]{10}", phoneNumber)) {
			showToast("手机号码输入不合法");
			return false;
		} else if (StringUtils.isEmpty(authCode)) {
			showToast("验证码不能为空");
			return false;
		} else if (authCode.length() != 4) {
			showToast("验证码长度不合法");
			return false;
		} else if (!Pattern.matches("[a-zA-Z_0-9]{4}", authCode)) {
			showToast("验证码格式不正确");
			return false;
		}

		return true;
	}

	public void disableNextButton() {
		nextStepButton.setClickable(false);
		nextStepButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.zrb_login_unclick));
	}

	public void enableNextButton() {
		nextStepButton.setClickable(true);
		nextStepButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.zrb_login_btnbg));
	}

	/**
	 * The message is handled later on the main thread, where ImageLoader loads the URL returned by
	 * ApiClient.getQrCodeUrl into codeImage.
	 */
	public void refreshCode() {
		Message message = new Message();
		message.what = refreshCodeWhat;
		messageHandler.sendMessage(message);
	}

	/**
	 * The banner request is created once; each call sends it again and the result arrives in
	 * onResponse.
	 */
	public void loadBanner() {
		if (bannerRequest == null) {
			bannerRequest = new BannerRequest();
			bannerRequest.setMethod(HttpMethod.POST);
			bannerRequest.setCallback(this);
		}
		bannerRequest.send();

	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		// Tapping the image or the change link both load a new captcha.
		case R.id.code_image:
		case R.id.change_code:
			refreshCode();
			break;
		case R.id.register_banner:
			// The banner opens only when the last banner response gave a non-empty link.
			if (!StringUtils.isEmpty(linkUrl)) {
				intent.setClass(this, ZRBYunyingActivity.class);
				intent.putExtra("linkurl", linkUrl);
				intent.putExtra("title", bannerTitle);
				intent.putExtra("from", "register");
				startActivity(intent);
			}
			break;
		case R.id.next_step:
			if (verifyRequest == null) {
				verifyRequest = new VerifyCodeRequest();
				verifyRequest.setMethod(HttpMethod.POST);
				verifyRequest.setCallback(this);
			}
			// Parameters are added only after validation, so phoneNumber and authCode hold the
			// trimmed values checked there.
			if (validateForm()) {
				verifyRequest.addParam("user_name", phoneNumber);
				// The captcha is checked against the account key held by AppPreferences together
				// with the number.
				verifyRequest.addParam("account_key", AppPreferences.getInstance().getAccountKey());
				verifyRequest.addParam("qcode", authCode);
				verifyRequest.addParam("token_id", cn.fraudmetrix.android.FMAgent.a());
				verifyRequest.send();
			}
			break;

		// Passes fromSource on as "origin" and finishes this screen.
		case R.id.btn_zrb_login:
			intent.setClass(this, LoginActivity.class);
			intent.putExtra("origin", fromSource);
			startActivity(intent);
			finish();
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onResponse(Request request, String response) {
		if (request == verifyRequest) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(response);
				int errorNo = jsonObject.getInt("error_no");
				// A rejected code is cleared and replaced by a new image before the server message
				// is shown.
				if (errorNo != 0) {
					authCodeEdit.setText("");
					refreshCode();
					showToast(jsonObject.getString("error_message"));
				} else {
					Intent intent = new Intent();
					intent.putExtra("userName", phoneNumber);
					intent.setClass(this, RegisterNewActivity.class);
					intent.putExtra("mobclick", mobclickKey);
					startActivity(intent);
				}
			} catch (JSONException e) {
				showToast("请求失败");
			}

		} else if (request == bannerRequest) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(response);
				int errorNo = jsonObject.getInt("error_no");
				if (errorNo != 0) {
					showToast(jsonObject.getString("error_message"));
				} else {
					// getJSONObject throws JSONException when "data" is missing, which ends in the
					// request-failed toast; the optString calls below give empty strings for
					// missing keys.
					JSONObject json = jsonObject.getJSONObject("data");
					imageUrl = json.optString("imageUrl");

					linkUrl = json.optString("linkUrl");
					bannerTitle = json.optString("title");

					// The image is loaded through messageHandler only when a URL came back;
					// otherwise the banner keeps what it showed before.
					if (!StringUtils.isEmpty(imageUrl)) {
						Message message = new Message();
						message.what = bannerUpdateWhat;
						messageHandler.sendMessage(message);
					}

					// Clickability follows linkUrl, matching the check in onClick.
					if (!StringUtils.isEmpty(linkUrl)) {
						bannerImage.setClickable(true);
					} else {
						bannerImage.setClickable(false);
					}
				}
			} catch (JSONException e) {
				showToast("请求失败");
			}
		}
	}

}
