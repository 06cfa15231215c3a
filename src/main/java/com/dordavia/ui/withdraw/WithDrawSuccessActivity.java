/*
 * Final screen of a withdrawal. It shows the amount, actual amount, fee and return time passed in
 * by the password step. Every way out, through the back button or close, starts MainActivity and
 * broadcasts a request to show the account.
 */
package com.dordavia.ui.withdraw;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.MainActivity;
import com.dordavia.R;
import com.dordavia.ZRBV5App;
import com.dordavia.base.BaseActivity;
import com.dordavia.databinding.WithdrawSuccessBinding;
import com.dordavia.prefs.TextFormatter;

/**
 * 提现成功
 */
public class WithDrawSuccessActivity extends BaseActivity implements View.OnClickListener {
	private WithdrawSuccessBinding binding;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		binding = DataBindingUtil.setContentView(this, R.layout.activity_with_draw_success);
		initTitleBar();
		setActivityTitle("提现");
		
		Intent intent = getIntent();
		// Missing amount extras default to 0 before formatting. A missing return_time sets a null
		// text.
		binding.tvWithdrawAmount.setText(TextFormatter.formatFloorAlt2(intent.getDoubleExtra("withdraw_amount", 0)));
		binding.tvActualAmount.setText(TextFormatter.formatFloorAlt2(intent.getDoubleExtra("actual_amount", 0)));
		binding.tvFeeAmount.setText(TextFormatter.formatFloorAlt2(intent.getDoubleExtra("fee_amount", 0)));
		binding.tvReturnTime.setText(intent.getStringExtra("return_time"));

		binding.btnBack.setOnClickListener(this);

		// Hides the title back arrow so the user leaves only through the
		// home button.
		findViewById(R.id.titleLeft).setVisibility(View.INVISIBLE);//标题返回失效

	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch(v.getId()) {
		// The switch only handles the back button's id. Clicks from any other view are ignored.
		case R.id.backbutton:
			goHome();
			break;
		}
	}
	
	public void goHome() {
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
		// The broadcast goes through the application context, and the main screen is started
		// before it is sent.
		LocalBroadcastManager.getInstance(ZRBV5App.getContext()).sendBroadcast(new Intent("com.zhenrongbao.seeAccount"));
	}

	@Override
	protected void close() {
		// Closing also goes home first, so the user always leaves through MainActivity before the
		// base close logic runs.
		goHome();
		super.close();
	}
}
