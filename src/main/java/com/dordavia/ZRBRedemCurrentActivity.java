/*
 * Lets the user redeem part of a current-account holding. onCreate posts a session request, and
 * its JSON reply passes through onResponse to onData, which stores the holding total, annual rate
 * and coupon in fields. As the amount changes, updateLoseRate feeds those fields to calcInterest
 * to show an estimated interest figure. Pressing redeem runs validateInput against the stored
 * total and, if it passes, hands the amount and source page to the wait screen and closes this
 * one. A separate button starts the cash subscription helper, whose later results come back
 * through onNewIntent.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.dordavia.base.BaseActivity;
import com.dordavia.cashsubscription.EnterCashSubscriptionHelper;
import com.dordavia.custom.DialogUtils;
import com.dordavia.callback.ApiResponse;
import com.dordavia.request.HttpMethod;
import com.dordavia.request.HttpRequest;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.TextFormatter;

import java.math.BigDecimal;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ZRBRedemCurrentActivity extends BaseActivity implements
		View.OnClickListener {
	private RelativeLayout contentLayout;

	private HttpRequest request;
	private TextView showCurrentNum;
	/**
	 * Set from the server's "total" in onData. Until that reply arrives it stays 0.0, so
	 * validateInput rejects every positive amount as exceeding the holding.
	 */
	private Double totalHolding = 0.0;// 活期总持有

	private double yearRate;
	private double coupon;

	private String amount;
	private TextView loseRateText;
	private Button redemButton;
	EditText amountEdit; // 赎回金额
	private RelativeLayout bottomLayout;

	/** 赎回来源 */
	private String fromPage;

	/** 赎现金申请部分 */
	private EnterCashSubscriptionHelper cashSubscriptionHelper;;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If the layout cannot be inflated, the activity closes at once, before the view lookups
		// below that depend on it.
		try {
			setContentView(R.layout.activity_zrbredem_current);
		} catch (Exception e) {
			finish();
			return;
		}
		contentLayout = (RelativeLayout) findViewById(R.id.relalayout_redemcurrent);
		bottomLayout = (RelativeLayout) findViewById(R.id.relative_bottom);
		initTitleBar();
		setActivityTitle("赎回活期");

		redemButton = (Button) findViewById(R.id.redem_current);
		redemButton.setOnClickListener(this);
		showCurrentNum = (TextView) findViewById(R.id.show_currentnum);
		amountEdit = (EditText) findViewById(R.id.redem_edit);
		loseRateText = (TextView) findViewById(R.id.lose_rate);

		// The request is created once and reused. This activity registers itself as listener, so
		// the reply reaches onResponse.
		if (request == null) {
			request = new HttpRequest();
			request.setMethod(HttpMethod.POST);
			request.addListener(this);
		}
		request.putParam("session_key", AppPreferences.getInstance().getUToken());
		request.send();

		// The watcher is attached before the preset text is applied below, so the amount passed in
		// the intent also goes through it.
		amountEdit.addTextChangedListener(new PriceInputWatcher(this));

		Intent intent = getIntent();
		fromPage = intent.getStringExtra("from");
		amount = intent.getStringExtra("amount");

		amountEdit.setText(amount);
	}

	public void updateLoseRate() {

		// An empty field shows a placeholder instead of being parsed, since Double.valueOf throws
		// on an empty string.
		if (amountEdit.getText().toString().trim().equals("")) {
			loseRateText.setText("￥--.--");
		} else {
			// Example: with yearRate 0.05 and coupon 0.01, entering 10000 shows about 9.87 (traced
			// in calcInterest).
			double loseRate = calcInterest(Double.valueOf(amountEdit.getText()
					.toString()));
			loseRateText.setText("￥"
					+ TextFormatter.formatFloorAlt2(loseRate));
		}
	}

	public boolean validateInput() {
		boolean validated = false;

		// Checks run in order and the first failure shows its toast. After the empty check, the
		// format check accepts plain digits such as "100" or digits with one decimal point such as
		// "100.5", but rejects "1e3", "-5" and ".5".
		if (StringUtils.isEmpty(amountEdit.getText().toString().trim())) {
			showToast("请输入赎回金额");
		} else if (!Pattern.matches("^[0-9]+$", amountEdit.getText()
				.toString().trim())
				&& !Pattern.matches("^[0-9]+\\.{1}[0-9]+$", amountEdit
						.getText().toString().trim())) {
			showToast("请输入合法的赎回金额");
		} else if (amountEdit.getText().toString().trim().equals("")) {
			showToast("赎回金额必须大于0");
		} else {
			Double amountDouble = Double.valueOf(amountEdit.getText()
					.toString());
			// Compared as BigDecimal against the holding: an amount equal to the total passes, and
			// only a strictly larger one is refused.
			BigDecimal bigDecimal_total = new BigDecimal(
					totalHolding.doubleValue());
			BigDecimal bigDecimal_amount = new BigDecimal(
					amountDouble.doubleValue());

			if (amountDouble <= 0) {
				showToast("赎回金额必须大于0");
			} else if (bigDecimal_amount.compareTo(bigDecimal_total) > 0) {
				showToast("赎回金额超过活期持有份额");
			} else {
				validated = true;
			}
		}
		return validated;
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);

		switch (view.getId()) {
		case R.id.redem_cash_subscription:
			cashSubscriptionHelper = new EnterCashSubscriptionHelper(this);
			cashSubscriptionHelper.requestSubscriptionStatus();
			MobclickAgent.onEvent(this, "HQ_Shuhui_Appointment");
			break;
		case R.id.redem_current:
			// Validation runs before the network check, so the wait screen opens only for a valid
			// amount with connectivity. finish then removes this screen from the back stack.
			if (validateInput())
				if (checkNetwork()) {
					Intent intent = new Intent(ZRBRedemCurrentActivity.this,
							ZRBRedemCurrentWaitActivity.class);
					intent.putExtra("amount", amountEdit.getText().toString());
					intent.putExtra("from", fromPage);
					startActivity(intent);
					finish();

				}
			break;
		}
	}

	@Override
	public void onResponse(ApiResponse response, String body) {

		// error_no 0 with a "data" object continues to onData. A zero reply without "data" changes
		// nothing.
		try {
			JSONObject json = new JSONObject(body);
			int errorNo = json.getInt("error_no");
			if (errorNo == 0) {
				JSONObject data = json.optJSONObject("data");
				if (data != null) {
					onData(response, data);
				}
			} else {
				String errInfo = json.getString("error_message");
				// Code 402001 shows a dialog that can only be closed through its single button,
				// whose listener receives this activity. The isFinishing check avoids showing a
				// dialog on a window that is going away.
				if (errorNo == 402001) {
					if (isFinishing()) {
						return;
					}
					DialogUtils.showNonCancelableDialog(
							ZRBRedemCurrentActivity.this, errInfo, "知道了",
							new RedemCurrentExitListener(this));
				} else {
					showToast(errInfo);
				}
			}

		} catch (JSONException e) {
			showToast("获取服务信息不成功, 请咨询示例金服客服");
		}
	}

	@Override
	public void onData(ApiResponse response, JSONObject data) {
		try {
			// These three values become the bound used by validateInput and the inputs to
			// calcInterest.
			totalHolding = data.optDouble("total");
			showCurrentNum.setText("￥"
					+ TextFormatter.formatGroupedDecimal(data
							.optDouble("total")));
			yearRate = data.optDouble("weight_profit_years_percent");
			coupon = data.optDouble("coupon");
			if (fromPage != null && fromPage.equals("withdraw")) {
			}

		} catch (Exception e) {
			showToast("获取服务信息不成功, 请咨询示例金服客服");
		}
	}

	/**
	 * 计算赎回付息
	 */
	public double calcInterest(double amount) {
		// Projects seven days of daily compounding at yearRate/365 and adds one day of coupon. For
		// amount 10000, yearRate 0.05 and coupon 0.01: 10000 × (1.000137)^7 − 10000 ≈ 9.59, plus
		// 10000 × 0.01 / 365 ≈ 0.27, giving about 9.87.
		double lastDays = 7;

		return amount * (Math.pow(1 + (yearRate / 365), lastDays)) - amount
				+ (amount * coupon / 365);
	}

	@Override
	@Instrumented
	protected void onNewIntent(Intent intent) {
		VdsAgent.onNewIntent(this, intent);
		super.onNewIntent(intent);
		// Both extras default to -1 when absent, so an intent without them does nothing here.
		int from = intent.getIntExtra(
				"EnterCashSubscriptionHelper.KEY_REQUEST_ACTIVITY_FORWARD", -1);
		int to = intent.getIntExtra(
				"EnterCashSubscriptionHelper.KEY_RESULT_ACTIVITY_FORWARD", -1);
		// A result of 0 continues the cash subscription flow. Coming from request 100 while
		// hasTradePassword is not 1, the helper first asks for a trade password; otherwise it
		// opens the subscription screen. Nothing happens if no button press has created the
		// helper.
		if (to == 0) {
			if (from == 100) {
				if (cashSubscriptionHelper != null
						&& cashSubscriptionHelper.hasTradePassword != 1) {
					cashSubscriptionHelper.showSetTradePasswordDialog();
					return;
				}
			}
			if (cashSubscriptionHelper != null) {
				cashSubscriptionHelper.openCashSubscriptionActivity();
			}
		}
	}

}
