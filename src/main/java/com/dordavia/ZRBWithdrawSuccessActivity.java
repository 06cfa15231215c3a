/*
 * Shows the result of a completed withdrawal from intent extras and sends the user to the main
 * screen when they leave. withdraw_amount and fee_amount are read as doubles and printed as Java's
 * default double text, e.g. 100.0. actual_amount and return_time are read as ready-made strings.
 * Both the back button and the hardware back key go through seeAccount.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.dordavia.base.BaseActivity;

public class ZRBWithdrawSuccessActivity extends BaseActivity implements OnClickListener{
	private TextView withdrawAmountView;//提现金额
	private TextView actualAmountView;//实际到账
	private TextView feeAmountView;//手续费
	private TextView returnTimeView;//回款时间
	private Button backButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbwithdraw_success);
		initTitleBar();
		
		withdrawAmountView=(TextView) findViewById(R.id.withdraw_amount);
		actualAmountView=(TextView) findViewById(R.id.actual_amount);
		feeAmountView=(TextView) findViewById(R.id.fee_amount);
		returnTimeView=(TextView) findViewById(R.id.return_time);
		backButton=(Button) findViewById(R.id.backbutton);
		setActivityTitle("提现");
		backButton.setOnClickListener(this);
		
		Intent intent=getIntent();
		// Missing double extras show as "0.0"; the withdrawal screens pass actual_amount as a
		// string, which is why it is read with getStringExtra.
		withdrawAmountView.setText(intent.getDoubleExtra("withdraw_amount", 0.0d)+"");
		actualAmountView.setText(intent.getStringExtra("actual_amount"));
		feeAmountView.setText(intent.getDoubleExtra("fee_amount", 0.0d)+"");
		returnTimeView.setText(intent.getStringExtra("return_time"));
		
		// The title bar's left control is hidden, leaving the button and the back key as the ways
		// out.
		findViewById(R.id.titleLeft).setVisibility(View.INVISIBLE);
		
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.backbutton:
			seeAccount();
			break;
		}
	}
	/**
	 * Starts MainActivity, then broadcasts a local "seeAccount" intent on the app context for
	 * receivers registered with LocalBroadcastManager.
	 */
	public void seeAccount() {// 查看账户
		startActivity(new Intent(ZRBWithdrawSuccessActivity.this, MainActivity.class));
		LocalBroadcastManager.getInstance(ZRBV5App.getContext()).sendBroadcast(new Intent("com.zhenrongbao.seeAccount"));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			seeAccount();
		}
		// Returns false for every key, including back after seeAccount has already run.
		return false;
	}
}
