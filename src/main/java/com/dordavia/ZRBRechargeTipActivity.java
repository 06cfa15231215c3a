/*
 * A title-less dialog screen, which does not close on outside touches, tells the user their
 * balance is short for a purchase. It reads the int "buy_amount" and double "available" extras,
 * both defaulting to 0. It formats them into the description and computes the shortfall, which
 * labels the pay button. Pay passes that amount, the bank field, from and a RechargeTipPayListener
 * to BankService.recharge. onCreate also starts a bank lookup through RechargeTipBankListener.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dordavia.base.BaseActivity;
import com.dordavia.model.Bank;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.service.BankService;

public class ZRBRechargeTipActivity extends BaseActivity implements
		OnClickListener {

	private TextView closeView, descView;
	private Button payButton;
	private double available;
	private int buyAmount;
	private double shortfall;
	Bank bank;
	String from;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView for the no-title feature to take effect.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_zrbrecharge_tip);
		setFinishOnTouchOutside(false);
		initViews();

		Intent data = getIntent();
		buyAmount = data.getIntExtra("buy_amount", 0);
		available = data.getDoubleExtra("available", 0);
		from = data.getStringExtra("from");

		String descText = String
				.format(getResources().getString(R.string.recharge_tip_desc),
						TextFormatter.formatAmount(available), String.valueOf(buyAmount));

		descView.setText(descText);

		// Example: buy_amount 1000 and available 250.5 give a shortfall of 749.5, so the button
		// reads "充值" plus the formatted 749.5 plus "元".
		shortfall = buyAmount - available;

		payButton.setText("充值" + TextFormatter.toAmountString(shortfall) + "元");

		loadBank();
	}

	public void initViews() {
		initTitleBar();
		closeView = (TextView) findViewById(R.id.tv_close);
		closeView.setOnClickListener(this);
		descView = (TextView) findViewById(R.id.tv_desc);
		payButton = (Button) findViewById(R.id.btn_pay);
		payButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_close: {
			finish();
			break;
		}
		case R.id.btn_pay: {
			// Formatting with toAmountString and parsing back means recharge receives the same
			// value shown on the button, not the raw double.
			BankService.getInstance().recharge(
					Double.valueOf(TextFormatter.toAmountString(shortfall)).doubleValue(),
					bank, this, from, new RechargeTipPayListener(this));
			break;

		}
		default:
			break;
		}
	}

	public void loadBank() {
		BankService.getInstance().loadBank(new RechargeTipBankListener(this));
	}

}
