/*
 * Shows which recharge prerequisites are missing, based on the "id_card" and "bankcard_verify"
 * extras. An icon is switched to the not-done image when its extra is empty. The single button is
 * labelled and routed for the first missing step: no ID card leads to real-name verification with
 * from "recharge", otherwise from "bindbanking". Both go to ZRBRealNameAuthActivity and close this
 * screen.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;

import com.dordavia.base.BaseActivity;
import com.dordavia.prefs.StringUtils;

public class ZRBRechargeRemindActivity extends BaseActivity {

	private ImageView realNameIcon, bankIcon;
	private Button actionButton;
	/**
	 * The "" initial values are replaced in onCreate by whatever the intent carries.
	 */
	String idCard = "", bankcardVerify = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbrecharge_remind);
		initTitleBar();
		setActivityTitle("充值提醒");
		realNameIcon = (ImageView) findViewById(R.id.real_name);
		bankIcon = (ImageView) findViewById(R.id.bindbank);
		actionButton = (Button) findViewById(R.id.authbutton);
		Intent intent = getIntent();
		idCard = intent.getStringExtra("id_card");
		bankcardVerify = intent.getStringExtra("bankcard_verify");

		// When a value is present, its icon keeps the image set in the layout.
		if (StringUtils.isEmpty(idCard)) {
			realNameIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.zrb_status_notdo));
		}

		if (StringUtils.isEmpty(bankcardVerify)) {
			bankIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.zrb_status_notdo));
		}

		actionButton.setText((StringUtils.isEmpty(idCard)) ? "去实名认证"
				: "去绑定银行卡");

		setListeners();

	}

	public void setListeners() {
		actionButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent newIntent = new Intent(ZRBRechargeRemindActivity.this,
						ZRBRealNameAuthActivity.class);
				// Decided at click time from the idCard read in onCreate, matching the label
				// chosen there.
				if (StringUtils.isEmpty(idCard)) {
					newIntent.putExtra("from", "recharge");
				} else {
					newIntent.putExtra("from", "bindbanking");
				}

				startActivity(newIntent);
				finish();
			}
		});
	}

}
