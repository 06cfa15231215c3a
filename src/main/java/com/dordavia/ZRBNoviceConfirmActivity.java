/*
 * Shows a purchase summary built entirely from the intent extras. The extras are the amount, the
 * rates, the additional rate, the coupon details, the amount to pay and a "from" code that sets
 * the title. It works out the expected daily earnings, can show a dialog explaining the rates, and
 * links to the agreement screen. Confirming sends the amount, coupon id, coupon type and "from"
 * code on to ZRBBuyCurrentWaitActivity and closes this screen.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.DialogUtils;
import com.dordavia.prefs.TextFormatter;

public class ZRBNoviceConfirmActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView buyAmountText;
	private TextView bonusAmountText;
	private int couponId;
	private int couponType;
	private String couponName;
	private int actualPayAmount;
	private TextView payAmountText;
	private Button confirmBuyButton;

	private TextView dayExpectText;
	private int buyAmount;

	private double compoundYearRate;
	private double weightProfitYearsPercent;
	private String additionalRate;
	private TextView dayExpectLabel;
	private int fromSource;
	private TextView productTypeText;
	private TextView agreeProtocolText;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_zrbnovice_confirm);
		initViews();
		Intent intent = getIntent();
		buyAmount = intent.getIntExtra("amount", 0);
		compoundYearRate = intent.getDoubleExtra("compound_year_rate", 0);
		weightProfitYearsPercent = intent.getDoubleExtra("weight_profit_years_percent", 0);
		additionalRate = intent.getStringExtra("additional");
		// Defaults to 101. Only 104 and 101 set the title and product label; any other value keeps
		// the layout's own text.
		fromSource = intent.getIntExtra("from", 101);
		if (fromSource == 104) {
			setActivityTitle("购买活期-新手特权");
			productTypeText.setText("活期(新手特权)");
		} else if (fromSource == 101) {
			setActivityTitle("购买活期");
			productTypeText.setText("示例理财活期");
		}

		// A coupon id of -1 means no coupon, and then the coupon type is also set to -1 for the
		// next screen.
		couponId = intent.getIntExtra("coupon_id", -1);
		buyAmountText.setText("￥" + TextFormatter.formatAmount(buyAmount));

		if (couponId != -1) {
			couponType = intent.getIntExtra("coupon_type", -1);
			couponName = intent.getStringExtra("coupon_name");
			bonusAmountText.setText(intent.getIntExtra("coupon_amount", 0)
					+ "元" + couponName);
		} else {
			bonusAmountText.setText("未使用红包");
			couponType = -1;
		}

		// Shown on screen only; it is not among the extras sent on confirm.
		actualPayAmount = intent.getIntExtra("actual_amount", 0);
		payAmountText.setText("￥" + actualPayAmount);

		// Amounts below 400 use formatSmallMoney, so the small daily figure is formatted
		// differently.
		if (buyAmount >= 400)
			dayExpectText
					.setText(TextFormatter
							.formatMoney(computeDailyExpect()));
		else
			dayExpectText
					.setText(TextFormatter.formatSmallMoney(computeDailyExpect()));

	}

	public void initViews() {
		initTitleBar();
		this.buyAmountText = ((TextView) findViewById(R.id.tv_buy_amount));
		this.bonusAmountText = ((TextView) findViewById(R.id.tv_bonus_amount));
		this.payAmountText = ((TextView) findViewById(R.id.tv_pay_amount));
		this.dayExpectText = ((TextView) findViewById(R.id.tv_day_expect));
		this.confirmBuyButton = ((Button) findViewById(R.id.confirm_buy_btn));
		this.confirmBuyButton.setOnClickListener(this);
		this.dayExpectLabel = ((TextView) findViewById(R.id.day_expect));
		this.dayExpectLabel.setOnClickListener(this);
		this.productTypeText = ((TextView) findViewById(R.id.tv_product_type));
		this.agreeProtocolText = ((TextView) findViewById(R.id.tv_agree_protocol));
		this.agreeProtocolText.setOnClickListener(this);
	}

	/**
	 * Works out amount × (additional rate + weighted rate) / 365, and adds the additional rate
	 * only when it is above zero. The rates are fractions, which the dialog multiplies by 100. For
	 * 1000 at 0.05 plus 0.01, the result is 1000 × 0.06 / 365 ≈ 0.164.
	 */
	public double computeDailyExpect() {
		double dayExpect = 0.0D;
		double additionDouble = Double.valueOf(additionalRate);
		if (additionDouble > 0) {
			dayExpect = buyAmount
					* (additionDouble + weightProfitYearsPercent) * 1 / 365;
		} else {
			dayExpect = buyAmount
					* weightProfitYearsPercent * 1 / 365;
		}
		return dayExpect;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 同意协议
		case R.id.tv_agree_protocol:
			Intent intent = new Intent(ZRBNoviceConfirmActivity.this,
					ZRBAboutViewActivity.class);
			intent.putExtra("type", "NoviceConfirm");
			startActivity(intent);
			break;
		case R.id.day_expect:
			// Rates are stored as fractions and scaled by 100 here to show as percentages.
			String firstRateString = TextFormatter.formatRate(compoundYearRate * 100);
			String thruthRateString = (TextFormatter.formatRate(weightProfitYearsPercent * 100));
			String result =String.format(getResources().getString(R.string.xinshou_desc), firstRateString,thruthRateString);
			
			
			// The additional-rate line is added only when that rate is above zero, matching
			// computeDailyExpect.
			double additionDouble = Double.valueOf(additionalRate);
			if(additionDouble>0){
				String secondRateString = (TextFormatter.formatRate(additionDouble * 100));
				String additionalRateDesc = String.format(getResources().getString(R.string.addition_rate),secondRateString);
				result +=additionalRateDesc; 
			}
			DialogUtils.showAlert(this, result);
			break;
		case R.id.confirm_buy_btn:
			// Sends a fixed label to the analytics library's error report to record the tap.
			MobclickAgent.reportError(this, "HQconfirm_Buy");
			if (checkNetwork()) {
				Intent confirmIntent = new Intent(this, ZRBBuyCurrentWaitActivity.class);
				confirmIntent.putExtra("amount", buyAmount);
				confirmIntent.putExtra("coupon_id", couponId);
				confirmIntent.putExtra("coupon_type", couponType);
				confirmIntent.putExtra("from", fromSource);
				startActivity(confirmIntent);
				// Finishes after starting the next screen, so going back skips this summary.
				finish();
			}
			break;
		}
	}

}
