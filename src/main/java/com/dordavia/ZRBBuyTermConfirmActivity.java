/*
 * Shows a confirmation screen for buying a fixed-term product. onCreate reads the purchase details
 * from the launching Intent, fills the summary views and computes an expected profit. onClick then
 * does one of three things: it forwards the same details to ZRBBuyTermWaitActivity, opens an info
 * dialog, or opens the agreement page. Product ids 2, 23 and 26 select 30-, 90- and 180-day terms
 * throughout; any other id leaves the type label and title unset and yields zero expected profit.
 */
package com.dordavia;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.DialogUtils;
import com.dordavia.model.ProductInfo;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.prefs.AppPreferences;

public class ZRBBuyTermConfirmActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Defaults to 2 when the Intent has no pid extra. It picks the labels, the day count used for
	 * profit and the dialog texts.
	 */
	private int productId;

	private TextView productTypeView;
	private TextView buyAmountView;
	private TextView bonusAmountView;
	private TextView payAmountView;
	private TextView expireDateView;
	private TextView expectAmountView;
	private TextView agreeProtocolView;
	private Button confirmButton;
	private TextView expireTimeView;
	private TextView expectView;

	/**
	 * couponId and couponType hold -1 when no coupon is used. Both are forwarded unchanged to the
	 * wait screen, which turns -1 into an empty request parameter.
	 */
	private int couponId;
	private int couponType;
	private String couponName;
	private int actualAmount;

	// 购买金额
	private int amount;
	// 复投状态
	private int compoundStatus;
	
	private double profitRate;
	
	private ProductInfo product;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbbuy_term_confirm);
		// Views must be bound before the Intent values below are written into them.
		initView();
		Intent it = getIntent();
		productId = it.getIntExtra("pid", 2);
		amount = it.getIntExtra("amount", 0);
		compoundStatus = it.getIntExtra("compound_status", 0);

		switch (productId) {
		case 2:
			productTypeView.setText("一个月定期");
			setActivityTitle("购买一月定期");
			break;
		case 23:
			productTypeView.setText("三个月定期");
			setActivityTitle("购买三月定期");
			break;
		case 26:
			productTypeView.setText("六个月定期");
			setActivityTitle("购买六月定期");
			break;
		default:
			break;
		}

		couponId = it.getIntExtra("coupon_id", -1);
		buyAmountView.setText("￥" + TextFormatter.formatAmount(amount));

		// With a coupon, the bonus line shows the coupon's amount and name. Without one,
		// couponType is forced to -1 so the wait screen sends no coupon type.
		if (couponId != -1) {
			couponType = it.getIntExtra("coupon_type", -1);
			couponName = it.getStringExtra("coupon_name");
			bonusAmountView.setText(it.getIntExtra("coupon_amount", 0) + "元"
					+ couponName);
		} else {
			bonusAmountView.setText("未使用红包");
			couponType = -1;
		}
		actualAmount = it.getIntExtra("actual_amount", 0);
		// The amount to pay comes from the caller as already computed; it is not derived here from
		// amount and the coupon.
		payAmountView.setText("￥" + actualAmount);
		expireDateView.setText(TextFormatter.formatDate(it.getIntExtra("end_time",
				0)));

		profitRate = it.getDoubleExtra("profit_rate", 0);

		// Amounts below 100 use a different formatter; for example, an amount of 50 goes through
		// formatSmallMoney.
		if(amount >= 100){
			expectAmountView.setText(TextFormatter.formatMoney(calculateExpectProfit(
					productId, profitRate, amount)));
		}else{
			expectAmountView.setText(TextFormatter.formatSmallMoney(calculateExpectProfit(
					productId, profitRate, amount)));
		}

		// The stored ProductInfo is read only by the expected-profit dialog in onClick.
		product = AppPreferences.getInstance().getProductInfo();
	}
	
	/**
	 * Uses simple interest over the term: days * amount * rate / 365. For pid 23, rate 0.08 and
	 * amount 10000: 90 * 800 / 365 ≈ 197.26. An unknown pid leaves days at 0, so the result is 0.
	 */
	public double calculateExpectProfit(int pid, double rate, int amount) {
		int p = 0;
		switch (pid) {
		case 2:
			p = 30;
			break;
		case 23:
			p = 90;
			break;
		case 26:
			p = 180;
			break;

		default:
			break;
		}
		return p * (amount * rate) / 365;
	}

	public void initView() {
		initTitleBar();
		productTypeView = (TextView) findViewById(R.id.tv_product_type);
		buyAmountView = (TextView) findViewById(R.id.tv_buy_amount);
		bonusAmountView = (TextView) findViewById(R.id.tv_bonus_amount);
		payAmountView = (TextView) findViewById(R.id.tv_pay_amount);
		expireDateView = (TextView) findViewById(R.id.tv_date_expire);
		expectAmountView = (TextView) findViewById(R.id.tv_expect_amount);

		confirmButton = (Button) findViewById(R.id.confirm_term_btn);
		confirmButton.setOnClickListener(this);
		expireTimeView = (TextView) findViewById(R.id.tv_term_erpiretime);
		expireTimeView.setOnClickListener(this);
		expectView = (TextView) findViewById(R.id.tv_term_expect);
		expectView.setOnClickListener(this);
		agreeProtocolView = (TextView) findViewById(R.id.tv_agree_protocol);
		agreeProtocolView.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirm_term_btn:
			// umeng
			MobclickAgent.reportError(this, "DQconfirm_Buy");
			// Only with a network connection does it pass the order to the wait screen and finish,
			// so this screen is not left behind it.
			if (checkNetwork()) {
				Intent intent = new Intent(this, ZRBBuyTermWaitActivity.class);
				intent.putExtra("amount", amount);
				intent.putExtra("pid", productId);
				intent.putExtra("coupon_id", couponId);
				intent.putExtra("coupon_type", couponType);
				intent.putExtra("compound_status", compoundStatus);
				startActivity(intent);
				finish();
			}
			break;
		case R.id.tv_term_expect:
			String expectString = "";
			// The stored rate is a fraction and is multiplied by 100 for the percent placeholder,
			// so 0.09 becomes 9. When the stored rate is 0, the fixed percent 8, 9 or 11 is used
			// instead.
			switch (productId) {
			case 2:
				double rate = 8;
				if (product.getTerm1_profit_rate() != 0) {
					rate = product.getTerm1_profit_rate() * 100;
				}
				expectString = String.format(getResources().getString(
						R.string.expect_profit_one), rate);
				break;
			case 23:
				double rateTh = 9;
				if (product.getTerm3_profit_rate() != 0) {
					rateTh = product.getTerm3_profit_rate() * 100;
				}
				expectString = String.format(getResources()
						.getString(R.string.expect_profit_three), rateTh);
				break;
			case 26:
				double bSix = 11;
				if (product.getTerm6_profit_rate() != 0) {
					bSix = product.getTerm6_profit_rate() * 100;
				}
				expectString = String.format(
						getResources().getString(R.string.expect_profit_six),
						bSix);
				break;
			default:
				break;
			}

			// For an id other than 2, 23 or 26, the alert shows an empty string.
			DialogUtils.showAlert(this, expectString);
			break;
		case R.id.tv_term_erpiretime:
			String expireString = "";
			switch (productId) {
			case 2:
				expireString = getResources().getString(R.string.expect_day_one)
						.toString();
				break;
			case 23:
				expireString = getResources().getString(R.string.expect_day_three)
						.toString();
				break;
			case 26:
				expireString = getResources().getString(R.string.expect_day_six)
						.toString();
				break;

			default:
				break;
			}
			DialogUtils.showAlert(this, expireString);
			break;
		case R.id.tv_agree_protocol:
			Intent intent = new Intent(this, ZRBAboutViewActivity.class);
			intent.putExtra("type", "TermConfirm");
			startActivity(intent);
			break;
		default:
			break;
		}

	}

}
