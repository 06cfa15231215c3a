/*
 * Manual real-name verification screen whose only control is a copy-email button wired to
 * CopyEmailListener. The from extra read in onCreate decides where leaving goes. accountset
 * reopens ZRBAccountSetActivity, account and withdraw go to MainActivity with the seeAccount
 * broadcast, and my_bank opens ZRBV3BindBankStatusActivity. A null or any other value just
 * finishes. close and the back key run the same routing.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.widget.Button;

import com.dordavia.base.BaseActivity;

/**
 * 人工实名认证
 */
public class ZRBIdmindActivity extends BaseActivity {
	private Button copyEmailButton;
	private String from;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbidmind);
		initViews();
		setActivityTitle("人工实名验证");
		from = this.getIntent().getStringExtra("from");
	}

	public void initViews() {
		initTitleBar();
		copyEmailButton = (Button) findViewById(R.id.copyemail);
		copyEmailButton.setOnClickListener(new CopyEmailListener(this));
	}

	public void seeAccount() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
		// Here finish runs before the broadcast, the reverse of the order in
		// ZRBHFRechargeActivity.seeAccount.
		LocalBroadcastManager.getInstance(ZRBV5App.getContext()).sendBroadcast(new Intent("com.zhenrongbao.seeAccount"));
	}

	@Override
	protected void close() {
		if (from == null) {
			finish();
		} else if (from.equals("accountset")) {
			Intent intent = new Intent();
			intent.setClass(this, ZRBAccountSetActivity.class);
			startActivity(intent);
			finish();
		} else if (from.equals("account")) {
			seeAccount();
		} else if (from.equals("withdraw")) {
			seeAccount();
		} else if (from.equals("my_bank")) {
			goToBindBankStatus();
		} else {
			finish();
		}
	}
	
	public void goToBindBankStatus() {
		Intent intent = new Intent(this,
				ZRBV3BindBankStatusActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// No key reaches super here: non-back keys simply return false, and back runs the same
		// routing as close.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (from == null) {
				finish();
			} else if (from.equals("accountset")) {
				Intent intent = new Intent();
				intent.setClass(this, ZRBAccountSetActivity.class);
				startActivity(intent);
				finish();
			} else if (from.equals("account")) {
				seeAccount();
			} else if (from.equals("withdraw")) {
				seeAccount();
			} else if (from.equals("my_bank")) {
				goToBindBankStatus();
			} else {
				finish();
			}
		}
		return false;
	}

}
