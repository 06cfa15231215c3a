/*
 * Screen shown after a successful purchase. onCreate inflates the layout, finishing at once if
 * that throws, builds a CouponStatusViewModel and calls the overridden initTitleBar. initTitleBar
 * copies the intent extras into the view model and chooses between the cash-subscription block for
 * pid 1 or 201 and a reinvestment tip for other products. It also logs a Umeng event keyed by the
 * mobclick extra. onClick and onNewIntent carry the follow-up subscription or coupon steps, and
 * closing always starts the main screen.
 */
package com.dordavia.ui.purchase;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.AppUtils;
import com.dordavia.databinding.PurchaseSuccessBinding;
import com.dordavia.entity.PurchaseInfo;
import com.dordavia.cashsubscription.EnterCashSubscriptionHelper;
import com.dordavia.ui.bonus.BonusActivity;
import com.dordavia.coupon.CouponStatusViewModel;

/**
 * 购买成功界面
 */
public class PurchaseSuccessActivity extends BaseActivity implements View.OnClickListener {

	private PurchaseSuccessBinding binding;

	private CouponStatusViewModel viewModel;

	private EnterCashSubscriptionHelper cashSubscriptionHelper;
	private int mobclick;
	private LinearLayout cashSubscriptionWrapper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Any Throwable from inflation ends the activity before viewModel exists, so none of the
		// setup below runs.
		try {
			binding = DataBindingUtil.setContentView(this, R.layout.activity_purchase_success);
		} catch (Throwable e) {
			finish();
			return;
		}

		// viewModel must exist before initTitleBar, because the override writes every intent extra
		// into it.
		viewModel = new CouponStatusViewModel();
		binding.setViewModel(viewModel);
		initTitleBar();

		setActivityTitle("购买成功");
		showCloseTitleBar();

		binding.btnAction.setOnClickListener(this);

		// 埋点
		AppUtils.sendLocalBroadcast("com.zhenrongbao.userChange");
		// couponCount holds the pid extra, so this sets the same page name already set in
		// initTitleBar.
		GrowingIO.getInstance().setPageName(this, "purchase_success_" + viewModel.couponCount.get());
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();

		Intent intent = getIntent();

		viewModel.totalAmount.set(intent.getDoubleExtra("buyAmount", 0));
		// couponCount is filled from the "pid" extra (0 when absent), and the branch below reads
		// it as the product id.
		viewModel.couponCount.set(intent.getIntExtra("pid", 0));
		GrowingIO.getInstance().setPageName(this, "purchase_success_" + intent.getIntExtra("pid", 0));
		viewModel.purchaseInfo.set((PurchaseInfo) intent.getSerializableExtra("purchaseInfo"));
		// compound_status (0 when absent) picks the tip in the else branch: 0, 1 or 2 map to the
		// three texts, and any other value leaves tipText unchanged.
		viewModel.remainCount.set(getIntent().getIntExtra("compound_status", 0));
		viewModel.minAmount.set(intent.getDoubleExtra("accountPay", 0));
		viewModel.discountAmount.set(intent.getDoubleExtra("bankPay", 0));
		viewModel.couponValue.set(getIntent().getDoubleExtra("couponAmount", 0));

		mobclick = getIntent().getIntExtra("mobclick", 0);

		cashSubscriptionWrapper = (LinearLayout) findViewById(R.id.cash_subscription_wrapper);
		// pid 1 or 201 shows the cash-subscription block and loads coupon status. mobclick 20001,
		// 20003 and 20002 map to the Home, Product and Txet event names. Any other mobclick logs
		// nothing, and the same holds in the else branch.
		if (viewModel.couponCount.get() == 1 || viewModel.couponCount.get() == 201) {
			cashSubscriptionWrapper.setVisibility(View.VISIBLE);
			viewModel.loadCouponStatus();
			if(mobclick == 20001){
				MobclickAgent.onEvent(this, "HQHome_Success");
			} else if(mobclick == 20003) {
				MobclickAgent.onEvent(this, "HQProduct_Success");
			} else if (mobclick == 20002) {
				MobclickAgent.onEvent(this, "HQTxet_Success");
			}
		} else {
			cashSubscriptionWrapper.setVisibility(View.GONE);
			//友盟数据统计----购买成功页
			if(mobclick == 20001){
				MobclickAgent.onEvent(this, "DQHome_Success");
			} else if(mobclick == 20003) {
				MobclickAgent.onEvent(this, "DQProduct_Success");
			} else if (mobclick == 20002) {
				MobclickAgent.onEvent(this, "DQTxet_Success");
			}

			switch (viewModel.remainCount.get()) {
				case 0:
					viewModel.tipText.set("本金和收益转到余额");
					break;
				case 1:
					viewModel.tipText.set("本金复投");
					break;
				case 2:
					viewModel.tipText.set("本金和收益复投");
					break;
			}
		}

		// statusText takes the product name only when a purchaseInfo extra was passed.
		if (viewModel.purchaseInfo.get() != null) {
			viewModel.statusText.set(viewModel.purchaseInfo.get().getProduct_name());
		}
	}

	@Instrumented
	@Override
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
			case R.id.seeAccount:
				// The finish event is logged only for mobclick 20001. canUseCoupon then decides
				// between BonusActivity with from=buy_success and the main screen.
				if (mobclick == 20001) {
					MobclickAgent.onEvent(this, "BuySuccess_Finish");
				}
				// 跳转到我的优惠券
				if (viewModel.canUseCoupon.get()) {
					Intent intent = new Intent();
					intent.setClass(this, BonusActivity.class);
					intent.putExtra("from", "buy_success");
					startActivity(intent);
				} else {
					// 进入首页
					AppUtils.startMainActivity(this);
				}
				break;
			case R.id.cash_subscription_wrapper:
				MobclickAgent.onEvent(this, "Hqbuy_Success_Appointment");
				// A new helper is made on every tap and kept in the field, because onNewIntent
				// continues its flow later.
				cashSubscriptionHelper = new EnterCashSubscriptionHelper(this);
				cashSubscriptionHelper.requestSubscriptionStatus();
				MobclickAgent.onEvent(this, "Hqbuy_Success_Appointment");
				break;
		}
	}

	@Override
	protected void close() {
		super.close();
		// 进入首页
		AppUtils.startMainActivity(this);
	}

	@Instrumented
	@Override
	protected void onNewIntent(Intent intent) {
		VdsAgent.onNewIntent(this, intent);
		super.onNewIntent(intent);

		// Both extras default to -1, so an intent without them changes nothing below.
		int requestActivity = intent.getIntExtra("EnterCashSubscriptionHelper.KEY_REQUEST_ACTIVITY_FORWARD", -1);
		int resultActivity = intent.getIntExtra("EnterCashSubscriptionHelper.KEY_RESULT_ACTIVITY_FORWARD", -1);

		// Only a result of 0 continues. Request 100 with a helper whose hasTradePassword is not 1
		// shows the set-password dialog; otherwise an existing helper opens the subscription
		// screen. With no helper, because the wrapper was never tapped in this instance, the
		// intent is ignored.
		if (resultActivity == 0) {
			if (requestActivity == 100 && cashSubscriptionHelper != null &&
					cashSubscriptionHelper.hasTradePassword != 1) {
				cashSubscriptionHelper.showSetTradePasswordDialog();
			} else if (cashSubscriptionHelper != null) {
				cashSubscriptionHelper.openCashSubscriptionActivity();
			}
		}

	}
}
