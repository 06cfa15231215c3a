/*
 * Confirms that the login password was reset. On creation it clears UserDataCache and sends the
 * local "com.zhenrongbao.userChange" broadcast. The login button opens LoginActivity with the int
 * "from" 105 and finishes this screen. The title-bar close and the back key both open MainActivity
 * with from "relogin" but do not finish this screen.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.dordavia.base.BaseActivity;
import com.dordavia.custom.AppUtils;
import com.dordavia.prefs.UserDataCache;
import com.dordavia.ui.LoginActivity;

/**
 * 重置成功界面
 */
public class ZRBResetLoginPassSuccessActivity extends BaseActivity implements
		OnClickListener {

	private Button loginButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbredem_current_wait);
		initViews();
		setActivityTitle("重置密码");
	}

	public void initViews() {
		initTitleBar();
		loginButton = (Button) findViewById(R.id.btn_login);
		loginButton.setOnClickListener(this);
		// Runs inside initViews, so the cache is cleared and the broadcast sent once each time the
		// screen is created.
		broadcastUserChange();
	}

	public void broadcastUserChange() {
		UserDataCache.clear();
		AppUtils.sendLocalBroadcast("com.zhenrongbao.userChange");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_login:
			Intent intent = new Intent();
			intent.setClass(this, LoginActivity.class);
			intent.putExtra("from", 105);
			startActivity(intent);
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void close() {
		goToMainRelogin();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false for every key and never calls super.onKeyDown. Only the back key triggers
		// navigation.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			goToMainRelogin();

		}
		return false;
	}

	public void goToMainRelogin() {
		Intent intent = new Intent();
		intent.setClass(this, MainActivity.class);
		intent.putExtra("from", "relogin");
		startActivity(intent);
	}
}
