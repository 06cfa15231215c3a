/*
 * Confirms a finished redemption. It shows the amount passed from the wait screen, sends a local
 * user-change broadcast and hides the back title button. It then offers a button back to the main
 * screen and a withdraw button that starts a bank-card check.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.base.BaseActivity;
import com.dordavia.service.BankCardChecker;

public class ZRBRedemSuccActivity extends BaseActivity implements
		View.OnClickListener {
	private String amount;
	private TextView resultText;
	private Button redemButton;
	private Button withdrawButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbredem_succ);
		initTitleBar();
		setActivityTitle("赎回成功");
		Intent intent = getIntent();
		amount = intent.getStringExtra("amount");

		resultText = (TextView) findViewById(R.id.redem_succ_tv);
		// The amount string is inserted as-is into the HTML, with the highlight colour applied to
		// it.
		resultText
				.setText(Html
						.fromHtml("您已成功赎回了<font color='#ff5262'>￥"
								+ amount + "</font>元的示例金服活期。"));
		findViewById(R.id.titleLeft).setVisibility(View.INVISIBLE);
		LocalBroadcastManager.getInstance(ZRBRedemSuccActivity.this)
				.sendBroadcast(new Intent("com.zhenrongbao.userChange"));
		redemButton = (Button) findViewById(R.id.redem_current);
		withdrawButton = (Button) findViewById(R.id.withdraw);

		redemButton.setOnClickListener(this);
		withdrawButton.setOnClickListener(this);
	}

	/**
	 * Empty override, so the base class's close behaviour does not run here.
	 */
	@Override
	protected void close() {

	}

	public void goToMain() {
		Intent intent = new Intent(ZRBRedemSuccActivity.this,
				MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);

		switch (view.getId()) {
		// Opens the main screen and broadcasts a see-account event; this screen is not finished
		// here.
		case R.id.redem_current: {
			Intent intent = new Intent(ZRBRedemSuccActivity.this,
					MainActivity.class);
			startActivity(intent);
			LocalBroadcastManager.getInstance(ZRBV5App.getContext())
					.sendBroadcast(new Intent("com.zhenrongbao.seeAccount"));
			break;
		}
		case R.id.withdraw: {
			BankCardChecker checker = new BankCardChecker(this);
			checker.checkBankCardForWithdraw();
			break;
		}
		}
	}

	/**
	 * Returns false without calling super, so the base class's key handling, back included, is
	 * skipped.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;

	}
}
