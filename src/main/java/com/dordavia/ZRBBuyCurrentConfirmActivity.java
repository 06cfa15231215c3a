/*
 * Shows a purchase summary from intent extras (amount, optional coupon, amount to pay) and on
 * confirmation passes amount and coupon on to ZRBBuyCurrentWaitActivity. A coupon_id of -1 means
 * no coupon: its line and divider are hidden and coupon_type is forwarded as -1.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class ZRBBuyCurrentConfirmActivity extends BaseActivity {

	private int couponId;
	private int couponType;
	private int amount;

	private TextView buyAmountView;
	private TextView couponView;
	private TextView actualAmountView;
	private View lineView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbbuy_current_confirm);
		setTitleClickListeners();
		setTitleText("购买活期");
		
		buyAmountView = (TextView) findViewById(R.id.buyAmount);
		couponView = (TextView) findViewById(R.id.coupon);
		actualAmountView = (TextView) findViewById(R.id.tv_actual_amount);
		lineView = findViewById(R.id.view_line);

		Intent intent = getIntent();
		couponId = intent.getIntExtra("coupon_id", -1);
		amount = intent.getIntExtra("amount", 0);
		buyAmountView.setText("购买份额：￥" + amount);
		// Any value other than -1, including 0, is treated as a coupon.
		if (couponId != -1) {
			couponType = intent.getIntExtra("coupon_type", -1);
			couponView.setVisibility(View.VISIBLE);
			couponView
					.setText("使用红包："
							+ intent.getIntExtra("coupon_amount", 0)
							+ "元全场通用红包");
		} else {
			couponView.setVisibility(View.GONE);
			lineView.setVisibility(View.GONE);
			couponType = -1;
		}
		
		// The amount to pay is displayed as passed in; it is not computed from amount and coupon
		// here.
		actualAmountView.setText("￥" + intent.getIntExtra("actual_amount", 0));

	}

	public void buy(View v) {
		Intent intent = new Intent(this, ZRBBuyCurrentWaitActivity.class);
		intent.putExtra("amount", amount);
		intent.putExtra("coupon_id", couponId);
		intent.putExtra("coupon_type", couponType);
		// Sends the fixed "from" value 101 and finishes this screen, so back from the wait screen
		// skips this confirmation.
		intent.putExtra("from", 101);
		startActivity(intent);
		finish();
	}

}
