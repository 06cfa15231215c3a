/*
 * Result screen shown after a recharge, driven entirely by intent extras. status picks the success
 * or failure layout, amount and error_msg fill their texts, is_longtime adds a timeout tip, and
 * from picks the buy button's label and target. initViews must run before updateViews, because it
 * binds the views and reads the service phone used in the success text. The title-bar close and
 * the back key share the same routing: success returns to MainActivity, while failure opens a
 * product screen for the tip_ values of from, or goes back to recharge otherwise.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.AppUtils;
import com.dordavia.prefs.PayUtils;

public class ZRBHFRechargeStatusActivity extends BaseActivity implements
		OnClickListener {
	/**
	 * Only "success" and "fail" are acted on; any other value leaves both layouts as inflated, and
	 * close and back then do nothing.
	 */
	public String status;
	/**
	 * Compared with recharge, demand, term and xinshou for the buy button, and with tip_term,
	 * tip_demand and tip_novice for the failure route.
	 */
	public String from;
	private Button buyCurrentButton;
	private Button reRechargeButton;
	private String amount;
	private TextView rechargeAmountText;
	private LinearLayout successLayout;
	private LinearLayout failLayout;

	private String errorMsg;
	private TextView errorMsgText;

	private String servicePhone;
	private TextView contactTipText;

	/**
	 * Read from is_longtime with a default of false. It changes only the tip text, not which
	 * layout is shown.
	 */
	private boolean isLongTime;
	private TextView longTimeTip;

	private Button goAccountButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbhfrecharge_success);
		initViews();
		setActivityTitle("充值");
		Intent intent = getIntent();
		status = intent.getStringExtra("status");
		amount = intent.getStringExtra("amount");
		from = intent.getStringExtra("from");
		errorMsg = intent.getStringExtra("error_msg");
		isLongTime = intent.getBooleanExtra("is_longtime", false);
		updateViews();
	}

	public void initViews() {
		initTitleBar();
		successLayout = (LinearLayout) findViewById(R.id.layout_success);
		failLayout = (LinearLayout) findViewById(R.id.layout_fail);
		buyCurrentButton = (Button) findViewById(R.id.buy_current);
		reRechargeButton = (Button) findViewById(R.id.re_recharge);
		rechargeAmountText = (TextView) findViewById(R.id.tv_recharge_amount);
		goAccountButton = (Button) findViewById(R.id.gobackaccount);
		errorMsgText = (TextView) findViewById(R.id.tv_error_msg);
		longTimeTip = (TextView) findViewById(R.id.tip_recharge_error);
		contactTipText = (TextView) findViewById(R.id.tv_con_tip);
		buyCurrentButton.setOnClickListener(this);
		reRechargeButton.setOnClickListener(this);
		goAccountButton.setOnClickListener(this);

		// Read once here; updateViews formats it into the success contact text.
		servicePhone = PayUtils.getServicePhone();
	}

	public void updateViews() {
		// Any exception, for example from a null status or from extra, stops the update at that
		// point and is caught, leaving the remaining views untouched.
		try {
			if (status.equals("success")) {
				successLayout.setVisibility(View.VISIBLE);
				failLayout.setVisibility(View.GONE);

				buyCurrentButton.setVisibility(View.VISIBLE);
				reRechargeButton.setVisibility(View.GONE);

				String rechargeTips = String.format(getResources().getString(
						R.string.recharge_amount), amount);
				rechargeAmountText.setText(rechargeTips);
				String contactTip = String.format(getResources().getString(
						R.string.tv_contact_consume), servicePhone);
				contactTipText.setText(contactTip);

			} else if (status.equals("fail")) {
				successLayout.setVisibility(View.GONE);
				failLayout.setVisibility(View.VISIBLE);

				buyCurrentButton.setVisibility(View.GONE);
				reRechargeButton.setVisibility(View.VISIBLE);

				errorMsgText.setText(errorMsg);
			}

			// These labels match the from values that onClick handles for buy_current. For any
			// other value the button keeps its layout text and does nothing when tapped.
			if (from.equals("recharge") || from.equals("demand")) {// 如果是充值，充值后跳转到活期购买界面
				buyCurrentButton.setText("购买活期");
			} else if (from.equals("term")) {
				buyCurrentButton.setText("购买定期");
			} else if (from.equals("xinshou")) {
				buyCurrentButton.setText("购买活期-新手特权");
			}

			if (isLongTime) {
				longTimeTip.setText("获取支付结果超时");
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void close() {
		// Success finishes this screen after opening MainActivity; goToRecharge on the failure
		// side leaves it open.
		if (status.equals("success")) {
			MobclickAgent.onEvent(this,"Paysuccess_Return");
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
			finish();
		} else if (status.equals("fail")) {
			if (from != null && from.equals("tip_term")) {
				AppUtils.startTerm(this);
			} else if (from.equals("tip_demand")) {
				AppUtils.startPurchase(this);
			} else if (from.equals("tip_novice")) {
				AppUtils.startSpecialPurchase(this);
			} else
				goToRecharge();
		}

	}

	public void goToRecharge() {
		// No channel extras are passed, so ZRBHFRechargeActivity reads channel_from as -1, takes
		// the RechargeRequest path and gets channel_type from the server.
		Intent intent = new Intent();
		intent.setClass(ZRBHFRechargeStatusActivity.this,
				ZRBHFRechargeActivity.class);
		intent.putExtra("from", "recharge_fail");
		startActivity(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Non-back keys go to super. Back repeats the close routing without calling super and
		// returns false.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		if (status.equals("success")) {
			MobclickAgent.onEvent(this,"Paysuccess_Return");
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
			finish();
		} else if (status.equals("fail")) {
			if (from != null && from.equals("tip_term")) {
				AppUtils.startTerm(this);
			} else if (from.equals("tip_demand")) {
				AppUtils.startPurchase(this);
			} else if (from.equals("tip_novice")) {
				AppUtils.startSpecialPurchase(this);
			} else
				goToRecharge();
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buy_current:
			/* 如果是充值，充值后跳转到活期购买界面 */
			if (from.equals("recharge") || from.equals("demand")) {
				MobclickAgent.onEvent(this,"Paysuccess_Current");
				Intent demandIntent = new Intent(this, MainActivity.class);
				demandIntent.putExtra("from", "buycurrent");
				startActivity(demandIntent);
				finish();
			} else if (from.equals("term")) {
				MobclickAgent.onEvent(this,"Paysuccess_Regular");
				Intent pendingIntent = new Intent(this,
						ZRBBuyTermActivity.class);
				startActivity(pendingIntent);
				finish();
			} else if(from.equals("xinshou")) {
				Intent pendingIntent = new Intent(this,
						MainActivity.class);
				pendingIntent.putExtra("from", "xinshou");
				startActivity(pendingIntent);
				finish();
			}
			break;
		case R.id.re_recharge:
			// This screen stays on the back stack beneath the new recharge screen.
			goToRecharge();
			break;
		case R.id.gobackaccount:
			// Follows the same order as ZRBHFRechargeActivity.seeAccount: MainActivity, then the
			// seeAccount broadcast, then finish.
			MobclickAgent.onEvent(this,"Paysuccess_Back");
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			LocalBroadcastManager.getInstance(ZRBV5App.getContext()).sendBroadcast(new Intent("com.zhenrongbao.seeAccount"));
			finish();
			break;
		default:
			break;
		}
	}

}
