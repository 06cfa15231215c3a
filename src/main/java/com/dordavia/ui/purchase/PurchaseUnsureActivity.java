/*
 * Screen for a payment, purchase or card binding whose outcome is unknown. The "from" extra
 * (FROM_PAY when absent) sets the title, and FROM_BIND_BANK also swaps the body text for
 * bindbank_unsure. Its see-account button and its close path both start the main screen.
 */
package com.dordavia.ui.purchase;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.growingio.android.sdk.collection.GrowingIO;
import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.AppUtils;
import com.dordavia.databinding.PurchaseUnsureBinding;

/**
 * 购买状态未知界面
 */
public class PurchaseUnsureActivity extends BaseActivity {

	public static final int FROM_PAY = 10001;
	public static final int FROM_BUY = 10002;
	public static final int FROM_BIND_BANK = 10003;

	private PurchaseUnsureBinding binding;
	private int from;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_purchase_unsure);
		initTitleBar();

		// Default title, replaced below once from is read. Any from other than the two checked
		// codes keeps 支付.
		setActivityTitle("支付");

		from = getIntent().getIntExtra("from", FROM_PAY);
		if (from == FROM_BIND_BANK) {
			setActivityTitle("添加银行卡");
			binding.tvContent.setText(getText(R.string.bindbank_unsure).toString());
		} else if (from == FROM_BUY) {
			setActivityTitle("购买");
		} else {
			setActivityTitle("支付");
		}
		setListeners();
		// The page name ends with the raw from code, for example purchase_unsure_from_10002 for a
		// purchase.
		GrowingIO.getInstance().setPageName(this, "purchase_unsure_from_" + from);
	}

	private void setListeners() {
		binding.btnSeeAccount.setOnClickListener(new PurchaseUnsureClickListener(this));
	}

	@Override
	protected void close() {
		super.close();
		// 进入首页
		AppUtils.startMainActivity(this);
	}


}
