/*
 * Shows which withdrawal prerequisites are still missing (real-name ID, verified bank card, trade
 * password) and offers a button that leads to the first missing one. onCreate reads the status
 * from the launching intent, marks missing steps with the not-done icon and labels the button.
 * setButtonListener routes clicks using whatever the fields hold at click time. onNewIntent
 * refreshes the fields, icons and label only when the new intent carries from "withdraw". Steps
 * are always checked in the same order: real name, then bank card, then trade password.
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

public class ZRBWithDrawRemindActivity extends BaseActivity {
	private ImageView realNameView;
	private ImageView bankcardView;
	private ImageView tradePwdView;
	private Button actionButton;
	int bankcardStatus;
	int tradePwdStatus;
	/**
	 * A step counts as missing when StringUtils.isEmpty is true for its field; both strings are
	 * overwritten from intent extras and can become null when an extra is absent.
	 */
	String idCard="";
	String bankcardVerify="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbwith_draw_remind);
		initTitleBar();
		setActivityTitle("提现提醒");
		realNameView=(ImageView) findViewById(R.id.real_name);
		bankcardView=(ImageView) findViewById(R.id.bindbank);
		tradePwdView=(ImageView) findViewById(R.id.tradepasswd);
		actionButton=(Button) findViewById(R.id.authbutton);
		
		Intent intent=getIntent();
		idCard=intent.getStringExtra("id_card");
		bankcardVerify=intent.getStringExtra("bankcard_verify");
		// A missing trade_pwd_status defaults to 0, which every check here treats as no trade
		// password set.
		tradePwdStatus=intent.getIntExtra("trade_pwd_status", 0);
		bankcardStatus=intent.getIntExtra("bankcard_status", -1);
		
		
		// Only missing steps get an icon here; completed steps keep whatever the layout defines,
		// while onNewIntent sets both states explicitly.
		if(StringUtils.isEmpty(idCard)){
			realNameView.setImageDrawable(getResources().getDrawable(R.drawable.zrb_status_notdo));
		}
		if(StringUtils.isEmpty(bankcardVerify)){
			bankcardView.setImageDrawable(getResources().getDrawable(R.drawable.zrb_status_notdo));
		}
		
		if(tradePwdStatus==0){
			tradePwdView.setImageDrawable(getResources().getDrawable(R.drawable.zrb_status_notdo));
		}
		
		// The label names only the first missing step, e.g. an ID and a card but a status of 0
		// gives the trade-password label; with all three present it stays empty.
		String action = "";
		if (StringUtils.isEmpty(idCard)) {
			action = "去实名认证";
		} else if (StringUtils.isEmpty(bankcardVerify)) {
			action = "去绑定银行卡";
		}else if (tradePwdStatus == 0) {
			action = "设置交易密码";
		}
		actionButton.setText(action);
		setButtonListener();
		
	}

	

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		String from=intent.getStringExtra("from");
		// An intent with any other from value, or none, leaves the screen unchanged.
		if (from != null && from.equals("withdraw")) {
			idCard=intent.getStringExtra("id_card");
			bankcardVerify=intent.getStringExtra("bankcard_verify");
			tradePwdStatus=intent.getIntExtra("trade_pwd_status", 0);
			if(StringUtils.isEmpty(idCard)){
				realNameView.setImageDrawable(getResources().getDrawable(R.drawable.zrb_status_notdo));
			}else{
				realNameView.setImageDrawable(getResources().getDrawable(R.drawable.zrb_status_do));
			}
			if(StringUtils.isEmpty(bankcardVerify)){
				bankcardView.setImageDrawable(getResources().getDrawable(R.drawable.zrb_status_notdo));
			}else{
				bankcardView.setImageDrawable(getResources().getDrawable(R.drawable.zrb_status_do));
			}
			if(tradePwdStatus==0){
				tradePwdView.setImageDrawable(getResources().getDrawable(R.drawable.zrb_status_notdo));
			}else{
				tradePwdView.setImageDrawable(getResources().getDrawable(R.drawable.zrb_status_do));
			}
			String action = "";
			if (StringUtils.isEmpty(idCard)) {
				action = "去实名认证";
			} else if (StringUtils.isEmpty(bankcardVerify)) {
				action = "去绑定银行卡";
			}else if (tradePwdStatus == 0) {
				action = "设置交易密码";
			}
			actionButton.setText(action);
		}
	}
	
	
	
	public void setButtonListener() {
		actionButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// intent stays null when all three steps are done, so a click then does nothing;
				// the trade-password screen gets from "withdraw", the same value onNewIntent
				// reacts to.
				Intent intent = null;
				String from = "";
				if (StringUtils.isEmpty(idCard)) {
					intent = new Intent(ZRBWithDrawRemindActivity.this,
							ZRBRealNameAuthActivity.class);
					from = "bindbank";
				} else if (StringUtils.isEmpty(bankcardVerify)) {
					intent = new Intent(ZRBWithDrawRemindActivity.this,
							com.dordavia.ui.bindbank.SelectBankActivity.class);
					from = "bindfrist";
				} else if (tradePwdStatus == 0) {
					intent = new Intent(ZRBWithDrawRemindActivity.this,
							ZRBSetTradePassActivity.class);
					from = "withdraw";
				}
				if (intent != null) {
					intent.putExtra("from", from);
					startActivity(intent);
				}
			}
		});

	}
}
