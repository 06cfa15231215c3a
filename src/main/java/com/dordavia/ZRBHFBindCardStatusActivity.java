/*
 * Shows the failure result of real-name authentication or bank-card binding, selected by the
 * "from" extra ("real_name" or "bind_card"). onCreate sets the title, the button labels and the
 * error texts for that flow, and formats a tip with the masked info. onClick then routes the two
 * buttons by the same extra. For any other value, no text is set and neither button does anything.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.dordavia.base.BaseActivity;
import com.dordavia.prefs.PayUtils;
import com.dordavia.prefs.StringUtils;

public class ZRBHFBindCardStatusActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView errorTipText;
	private TextView errorMsgText;
	private Button rebindButton;
	private Button userAuthButton;
	private TextView tipText;
	private String from;
	/**
	 * Filled in initViews from PayUtils, so initViews must run before onCreate formats the tip
	 * strings with it.
	 */
	private String maskedInfo;
	/**
	 * Read from the "idMindType" extra and forwarded as the "from" extra of the manual
	 * authentication screen.
	 */
	private String idType;

	private String message;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbhfbind_card_status);
		initViews();
		Intent it = getIntent();
		message = it.getStringExtra("message");
		from = it.getStringExtra("from");
		idType = it.getStringExtra("idMindType");
		// In the real-name flow, the tip is made visible here; the bind-card branch only sets its
		// text.
		if (from != null && from.equals("real_name")) {
			rebindButton.setText("重新认证");
			userAuthButton.setText("手动认证");
			setActivityTitle("实名认证");
			tipText.setVisibility(View.VISIBLE);
			String realTip = String.format(getResources().getString(
					R.string.real_name_auth_tip), maskedInfo);
			tipText.setText(realTip);
			errorTipText.setText("实名认证失败");
			errorMsgText.setText(message);
		} else if (from != null && from.equals("bind_card")) {
			rebindButton.setText("重新绑定");
			userAuthButton.setText("返回账户");
			setActivityTitle("绑定银行卡");
			// An empty bind-card message hides the error line instead of showing a blank one.
			if (!StringUtils.isEmpty(message)) {
				errorMsgText.setText(message);
			} else {
				errorMsgText.setVisibility(View.GONE);
			}
			errorTipText.setText("绑定银行卡失败");
			String realTip = String.format(getResources().getString(
					R.string.bindcard_tip), maskedInfo);
			tipText.setText(realTip);
		}

	}

	public void initViews() {
		initTitleBar();
		errorMsgText = (TextView) findViewById(R.id.tv_error_msg);
		rebindButton = (Button) findViewById(R.id.btn_rebind);
		rebindButton.setOnClickListener(this);

		userAuthButton = (Button) findViewById(R.id.btn_user_auth);
		userAuthButton.setOnClickListener(this);
		errorTipText = (TextView) findViewById(R.id.tv_error_tip);
		tipText = (TextView) findViewById(R.id.tv_constview);
		maskedInfo = PayUtils.getMaskedInfo();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_rebind:

			// For real name, the retry button reopens automatic authentication with type "reset"
			// and closes this screen. For bind card, it only finishes, which returns to the
			// previous screen.
			if (from != null && from.equals("real_name")) {
				MobclickAgent.reportError(this, "Namefailure_Again");
				Intent intHFAgain = new Intent();
				intHFAgain.setClass(this, ZRBHFRealNameAuthActivity.class);
				intHFAgain.putExtra("type", "reset");
				startActivity(intHFAgain);
				finish();
			} else if (from != null && from.equals("bind_card")) {
				finish();
			}
			break;

		case R.id.btn_user_auth:
			// The manual screen opens on top without finishing this one, so back returns here.
			if (from != null && from.equals("real_name")) {
				MobclickAgent.reportError(this, "Namefailure_Hand");
				Intent intManual = new Intent();
				intManual.setClass(this, ZRBShouRealNameAuthActivity.class);
				intManual.putExtra("from", idType);
				startActivity(intManual);
			} else if (from != null && from.equals("bind_card")) {
				seeAccount();
			}
			break;

		}
	}

	/**
	 * Opens the main screen, finishes this one, and then sends a local broadcast with a fixed
	 * action. The broadcast reaches only receivers registered in this process.
	 */
	public void seeAccount() {
		Intent ii = new Intent(ZRBHFBindCardStatusActivity.this,
				MainActivity.class);
		ZRBHFBindCardStatusActivity.this.startActivity(ii);
		ZRBHFBindCardStatusActivity.this.finish();

		LocalBroadcastManager.getInstance(ZRBV5App.getContext()).sendBroadcast(
				new Intent("com.zhenrongbao.seeAccount"));
	}

}
