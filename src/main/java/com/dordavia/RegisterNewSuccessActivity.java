/*
 * Shows the post-registration screen: three HTML-formatted headlines from SuccessTitlesRequest and
 * a button that runs RealNameCheckRequest. Both requests send the stored session key, and their
 * parsed replies arrive in onDataReceived, matched by request reference. A user without a recorded
 * ID card is sent to real-name authentication; otherwise a non-cancelable dialog offers recharge
 * or the main screen. Back navigation always leads to MainActivity.
 */
package com.dordavia;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.dordavia.net.Request;
import com.dordavia.request.HttpMethod;
import com.dordavia.f.RealNameCheckRequest;
import com.dordavia.f.SuccessTitlesRequest;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.StatEvents;
import com.dordavia.prefs.StringUtils;
import com.dordavia.custom.AlertBuilders;

import org.json.JSONObject;

public class RegisterNewSuccessActivity extends BaseActivity implements OnClickListener {

	private RealNameCheckRequest realNameRequest;
	
	private SuccessTitlesRequest titlesRequest;
	
	private Button realNameButton;
	
	private TextView title1View;
	private TextView title2View;
	private TextView title3View;
	private String mobclickKey;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_new_success);
		
		setTitleClickListeners();
		setTitleText("注册新用户");
		loadTitles();
		
		Intent intent = getIntent();
		mobclickKey = intent.getStringExtra("mobclick");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		StatEvents.trackPage(this, mobclickKey, "register_success");
	}
	
	/**
	 * Besides the title listeners, this override finds the real-name button and the three title
	 * views, so it must run after setContentView and before any title response arrives.
	 */
	@Override
	public void setTitleClickListeners() {
		super.setTitleClickListeners();
		
		realNameButton = (Button) findViewById(R.id.btn_zrb_realname);
		realNameButton.setOnClickListener(this);
	
		title1View = (TextView) findViewById(R.id.title1);
		title2View = (TextView) findViewById(R.id.title2);
		title3View = (TextView) findViewById(R.id.title3);
	}	
	
	/**
	 * Both requests send the session key held by AppPreferences, so they need a logged-in session.
	 */
	public void loadTitles() {
		
		if (titlesRequest == null) {
			titlesRequest = new SuccessTitlesRequest();
			titlesRequest.setMethod(HttpMethod.POST);
			titlesRequest.setCallback(this);
		}
		titlesRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
		titlesRequest.send();
	}
	
	
	/**
	 * The request is created once and sent again on each tap, with the current session key added
	 * every time.
	 */
	public void requestRealNameCheck() {
		if (realNameRequest == null) {
			realNameRequest = new RealNameCheckRequest();
			realNameRequest.setMethod(HttpMethod.POST);
			realNameRequest.setCallback(this);

		}
		realNameRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
		realNameRequest.send();
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_zrb_realname:
			requestRealNameCheck();
			break;
		}

	}

	/**
	 * Receives an already parsed JSON object, unlike the onResponse handlers that parse the raw
	 * string themselves.
	 */
	@Override
	public void onDataReceived(Request request, JSONObject jsonObject) {
		if (request == realNameRequest) {
			
			String realName = jsonObject.optString("id_card");
			String bankCardNo = jsonObject.optString("bankcard_verify");
			
			// Both an empty id_card and the literal text "null" count as not authenticated, and
			// lead to the authentication screen, which finishes this one.
			if (StringUtils.isEmpty(realName) || realName.equals("null") ) {
				Intent intent = new Intent(this, ZRBHFRealNameAuthActivity.class);
				intent.putExtra("from", "register");
				intent.putExtra("mobclick", "register_success");
				startActivity(intent);
				finish();
			} else {
				AlertBuilders.AlertBuilder builder = new AlertBuilders.AlertBuilder(this);
				builder.setTitle("实名认证提醒")
				.setMessage("您已经进行过实名认证，无需再次认证")
				.setPositiveButton("去充值",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(
									DialogInterface paramDialogInterface,
									int paramInt) {
								Intent intent = new Intent(RegisterNewSuccessActivity.this, ZRBHFRechargeActivity.class);
								startActivity(intent);
								finish();
							}
						}).setNegativeButton("返回首页", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface paramDialogInterface,
											int paramInt) {
										startActivity(new Intent(
												RegisterNewSuccessActivity.this,MainActivity.class));
										finish();
									}
						});
				Dialog dialog = builder.create();
				// The dialog cannot be dismissed by back or an outside touch, so the user must
				// pick one of its two buttons, each of which finishes this screen.
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
				
			}
		} else 	if (request == titlesRequest) {
			String title1 = jsonObject.optString("title1");
			String title2 = jsonObject.optString("title2");
			String title3 = jsonObject.optString("title3");
			// Each title is rendered as HTML; a missing key gives an empty string and so an empty
			// view.
			title1View.setText(Html.fromHtml(title1));
			title2View.setText(Html.fromHtml(title2));
			title3View.setText(Html.fromHtml(title3));
		} 
		
	}
	
	@Override
	protected void goBack() {
		goToMain();
	}
	
	public void goToMain() {
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
	
}
