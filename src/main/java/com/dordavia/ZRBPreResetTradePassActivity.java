/*
 * Lets the user confirm their current trade password before changing it, and opens the next reset
 * step only after the server accepts it. The stored password type picks the input: type 1 shows a
 * digit grid, and any other value shows a free-text field. A click checks the format, then posts
 * the password with the session key through one reused request. onResponse either shows the
 * server's error message or starts ZRBResetTradePassStep1Activity with the entered password and
 * the caller's "from" value, then finishes.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.amberwhitesky.pwd.GridPasswordView;
import com.dordavia.base.BaseActivity;
import com.dordavia.callback.ApiResponse;
import com.dordavia.request.HttpMethod;
import com.dordavia.request.TradePassRequest;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.AppPreferences;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 原交易密码界面
 */
public class ZRBPreResetTradePassActivity extends BaseActivity implements OnClickListener{
	private Button confirmButton;
	private EditText passwordEdit;
	private String password;
	private GridPasswordView gridPassword;
	private LinearLayout textLayout;
	/**
	 * Read once from the cached user in initViews. It decides which input is visible and which
	 * input checkPassword reads, and the two methods test different values (1 here, 0 there).
	 */
	private int passwordType;
	/**
	 * Built on the first click that passes checkNetwork and reused for every later click. Each
	 * click adds the same two parameters again before sending.
	 */
	private TradePassRequest request;
	/**
	 * The launching intent's "from" string. It is not used for routing here and is forwarded as
	 * the "origin" extra.
	 */
	private String from;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbnotice);
		initViews();
		setActivityTitle("修改交易密码");
		from = getIntent().getStringExtra("from");
	}

	public void initViews() {
		initTitleBar();

		confirmButton = (Button) findViewById(R.id.btn_confirm);
		passwordEdit = (EditText) findViewById(R.id.et_password);

		confirmButton.setOnClickListener(this);
		gridPassword = (GridPasswordView) findViewById(R.id.gridpaddview);
		textLayout = (LinearLayout) findViewById(R.id.layout_text_password);
		passwordType = ZRBV5App.getInstance().readUser().getTrade_passwd_type();
		if (passwordType == 1) {//数字键盘
			gridPassword.setVisibility(View.VISIBLE);
			textLayout.setVisibility(View.GONE);
		} else {
			gridPassword.setVisibility(View.GONE);
			textLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Stores the trimmed input in password, which onClick sends and onResponse forwards as
	 * "old_passwd". Type 0 reads the text field: "abc123" passes, while "abc 12" fails because \S
	 * rejects the inner space. Any other type reads the grid, which needs exactly six digits:
	 * "123456" passes and "12345a" fails.
	 */
	public boolean checkPassword() {
		if (passwordType == 0) {//字符键盘
			password = passwordEdit.getText().toString().trim();
			if (StringUtils.isEmpty(password) || !Pattern.matches("\\S{6,16}", password)) {
				showToast("交易密码格式输入错误");
				return false;
			} 
		} else {// 数字键盘
			password = gridPassword.getPassWord().trim();
			if (StringUtils.isEmpty(password) || !Pattern.matches("^[0-9]{6}$", password)) {
				showToast("交易密码格式输入错误");
				return false;
			} 
		}
		
		return true;
	}

	@Override
	public void onClick(View v) {
		if (checkNetwork()) {
			if (request == null) {
				request = new TradePassRequest();
				request.setMethod(HttpMethod.POST);
				request.setListener(this);
			}
			// The request is created before this check, so a rejected format still leaves it built
			// for the next click.
			if (checkPassword()) {
				request.addParam("session_key", AppPreferences.getInstance().getSessionKey());
				request.addParam("trade_passwd", password);
				request.send();
			}
		}

	}

	@Override
	public void onResponse(ApiResponse request, String responseText) {
		try {
			JSONObject mobj = new JSONObject(responseText);
			// Any non-zero error_no shows the server text and stays on this screen. A response
			// that is not JSON, or has no error_no, falls to the catch.
			if (mobj.getInt("error_no") != 0) {
				showToast(mobj.getString("error_message"));
			} else {
				Intent intent = new Intent();
				intent.setClass(this, ZRBResetTradePassStep1Activity.class);
				// This "from" is the int 10001, unlike the string "from" this screen receives. The
				// next screen gets the original value under "origin".
				intent.putExtra("from", 10001);
				intent.putExtra("origin", from);
				intent.putExtra("old_passwd", password);				
				startActivity(intent);
				finish();
			}
		} catch (JSONException e) {
			showToast("请求失败");
		}
	}
}
