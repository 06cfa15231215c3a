/*
 * Result screen shown after a recharge, a purchase or a bank-card binding. onCreate reads the
 * "status" and "from" extras. Status equal to STATUS_SUCCESS sets viewModel.loading, which here
 * serves as the success flag. The from value picks the title, subtitle, button text and a service
 * tip whose phone number becomes clickable through appendServiceTip. The same loading/from pair
 * later drives the retry button in onClick and the routing in close(), and both read the income
 * and demand_left values that onCreate caches from AppPreferences.
 */
package com.dordavia.ui.purchase;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.MainActivity;
import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.AppUtils;
import com.dordavia.databinding.ActivityPurchaseStatusBinding;
import com.dordavia.model.Income;
import com.dordavia.ui.bindbank.SelectBankActivity;
import com.dordavia.ui.pay.RechargePreActivity;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.ConsumeConfig;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.coupon.CouponDetailViewModel;

/**
 * 购买成功或失败界面
 */
public class PurchaseStatusActivity extends BaseActivity implements View.OnClickListener {


	/**
	 * STATUS_SUCCESS is the default "status" and also appears as a "from" value in the failure
	 * branches. FROM_RECHARGE is the default "from".
	 */
	public static final int STATUS_SUCCESS = 20001;
	public static final int FROM_RECHARGE = 20002;

	private ActivityPurchaseStatusBinding binding;

	private CouponDetailViewModel viewModel;
	private int from;
	private Income income;
	/**
	 * Cached "demand_left" preference. A value of 1 sends any retry to pid 1 before the share
	 * check on income.
	 */
	private int demandLeft;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_purchase_status);
		viewModel = new CouponDetailViewModel();
		binding.setViewModel(viewModel);
		initTitleBar();
		binding.primaryButton.setOnClickListener(this);
		binding.gobackaccount.setOnClickListener(this);

		// A missing "status" extra counts as success, so only an explicit other value shows a
		// failure screen.
		int status = getIntent().getIntExtra("status", STATUS_SUCCESS);

		viewModel.loading.set(status == STATUS_SUCCESS);

		// A missing "from" means recharge. For example, status 20001 with no from gives the 充值成功
		// screen.
		from = getIntent().getIntExtra("from", FROM_RECHARGE);

		if (viewModel.loading.get()) {
			// 购买成功不用处理
			switch (from) {

				//充值成功
				case FROM_RECHARGE:
					setActivityTitle("充值");

					viewModel.title.set("充值成功");

					// The "amount" string goes through Double.valueOf, so it must be numeric. When
					// it is null or empty, the subtitle shows "0" instead.
					if (!StringUtils.isEmpty(getIntent().getStringExtra("amount"))) {
						viewModel.subtitle.set(String.format(getResources().getString(R.string.recharge_amount), TextFormatter.formatFloorAlt2(Double.valueOf(getIntent().getStringExtra("amount")))));
					} else {
						viewModel.subtitle.set(String.format(getResources().getString(R.string.recharge_amount), "0"));
					}
					viewModel.message.set("购买活期");
					// The question line is set first and appendServiceTip appends after it, so
					// tvErrorMsg reads question, then phone tip.
					binding.tvErrorMsg.setText("若您对这次充值有疑问。\n");
					String consumePhone = ConsumeConfig.consumePhone();
					appendServiceTip("建议您联系客服：" + consumePhone);
					break;
				default:
					break;
			}
		} else {
			// Failure screens hide the go-to-account button. A from value outside the listed cases
			// leaves title, subtitle and message unset but still gets the service tip below.
			binding.gobackaccount.setVisibility(View.GONE);
			switch (from) {
				case FROM_RECHARGE:
					setActivityTitle("充值");
					viewModel.title.set("充值失败");
					viewModel.subtitle.set(getIntent().getStringExtra("error_msg"));
					viewModel.message.set("重新充值");
					break;
				case 2004:
					setActivityTitle("添加银行卡");
					viewModel.title.set("添加银行卡失败");
					viewModel.subtitle.set(getIntent().getStringExtra("error_msg"));
					viewModel.message.set("重新添加");
					break;
				case STATUS_SUCCESS:
				case 20003:
					setActivityTitle("购买失败");
					// Page name is purchase_fail_ followed by the "pid" extra, or 1 when that
					// extra is absent.
					GrowingIO.getInstance().setPageName(this, "purchase_fail_" + getIntent().getIntExtra("pid", 1));
					viewModel.title.set("购买失败");
					viewModel.message.set("再试一次");
					// -1 means the extra was absent. Any other value adds the
					// recharge_purchase_fail line, filled with the bankPay amount (0 when absent)
					// via formatCeil2, under the error message.
					int hasRechargeBehavior = getIntent().getIntExtra("hasRechargeBehavior", -1);
					if (hasRechargeBehavior != -1) {
						viewModel.subtitle.set(getIntent().getStringExtra("error_msg") + "\n\n" +
								String.format(getResources().getString(R.string.recharge_purchase_fail),
										TextFormatter.formatCeil2(getIntent().getDoubleExtra("bankPay", 0))));
					} else {
						viewModel.subtitle.set(getIntent().getStringExtra("error_msg"));
					}
					break;
			}
			// The formatted tip embeds the service phone, which appendServiceTip looks up to place
			// its link spans.
			appendServiceTip(String.format(getResources().getString(R.string.purchase_tip), ConsumeConfig.consumePhone()));
		}

		// Loaded after the view setup. Only the retry routing in onClick and close reads these two
		// values.
		income = AppPreferences.getInstance().loadIncome();
		demandLeft = AppPreferences.getInstance().getInt2("demand_left");
	}

	@Instrumented
	@Override
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
			// Retry routing. On success, only recharge leads anywhere. On failure, 2004 goes to
			// SelectBankActivity, recharge to RechargePreActivity, and 20001 or 20003 to
			// PurchaseActivity with from=retry.
			case R.id.btn_retry:
				Intent intent = new Intent();
				if (viewModel.loading.get()) {
					// 购买成功不用处理
					switch (from) {
						case FROM_RECHARGE:
							intent.setClass(this, PurchaseActivity.class);
							intent.putExtra("from", "retry");
							// Product for a retry: demand_left of 1 picks pid 1. Otherwise at
							// least one preemption share on the cached income picks pid 201. With
							// neither, a toast is shown and nothing starts.
							if (demandLeft == 1) {
								intent.putExtra("pid", 1);
							} else if (income.getDemand().getPreemption() >= 1) {
								intent.putExtra("pid", 201);
							} else {
								showToast("当前活期暂无份额，建议您添加提醒，当活期有份额时我们将通知您购买");
								return;
							}
							break;
						default:
							break;
					}
				} else {
					switch (from) {
						case 2004:
							intent.setClass(this, SelectBankActivity.class);
							break;
						case FROM_RECHARGE:
							intent.setClass(this, RechargePreActivity.class);
							break;
						case STATUS_SUCCESS:
						case 20003:
							intent.setClass(this, PurchaseActivity.class);
							intent.putExtra("from", "retry");
							if (demandLeft == 1) {
								intent.putExtra("pid", 1);
							} else if (income.getDemand().getPreemption() >= 1) {
								intent.putExtra("pid", 201);
							} else {
								showToast("当前活期暂无份额，建议您添加提醒，当活期有份额时我们将通知您购买");
								return;
							}
							break;
					}
				}
				// For a success "from" other than recharge, the intent has no target class set, so
				// nothing is started.
				if (intent.getComponent() != null) {
					startActivity(intent);
				}
				break;
			// Starts MainActivity, then sends the com.zhenrongbao.seeAccount local broadcast to
			// any registered receiver.
			case R.id.gobackaccount:
				startActivity(new Intent(this, MainActivity.class));
				AppUtils.sendLocalBroadcast("com.zhenrongbao.seeAccount");
				break;
		}
	}

	/**
	 * Mirrors the retry routing, except that success after recharge goes to MainActivity. A target
	 * is started only when one was chosen, and then the base close runs.
	 */
	@Override
	protected void close() {
		Intent intent = new Intent();
		if (viewModel.loading.get()) {
			// 购买成功不用处理
			switch (from) {
				case FROM_RECHARGE:
					intent.setClass(this, MainActivity.class);
					break;
				default:
					break;
			}
		} else {
			switch (from) {
				case 2004:
					intent.setClass(this, SelectBankActivity.class);
					break;
				case FROM_RECHARGE:
					intent.setClass(this, RechargePreActivity.class);
					break;
				case STATUS_SUCCESS:
				case 20003:
					intent.setClass(this, PurchaseActivity.class);
					intent.putExtra("from", "retry");
					if (demandLeft == 1) {
						intent.putExtra("pid", 1);
					} else if (income.getDemand().getPreemption() >= 1) {
						intent.putExtra("pid", 201);
					} else {
						showToast("当前活期暂无份额，建议您添加提醒，当活期有份额时我们将通知您购买");
						// Returning here skips super.close(), so with no share available the
						// screen stays open after the toast.
						return;
					}
					break;
			}
		}
		if (intent.getComponent() != null) {
			startActivity(intent);
		}
		super.close();
	}


	/**
	 * Appends text to tvErrorMsg with the first occurrence of the service phone covered by a
	 * ServiceLinkSpan and a blue foreground color. The caller's text must contain that phone
	 * number.
	 */
	public void appendServiceTip(String text) {
		SpannableString result = new SpannableString(text);
		int indexPhonePre = text.indexOf(ConsumeConfig.consumePhone());
		// Both spans run from the phone's index to index plus its length. For example, a phone
		// found at 8 with 11 characters covers 8 up to 19, end exclusive.
		result.setSpan(new ServiceLinkSpan(this), indexPhonePre, indexPhonePre + ConsumeConfig.consumePhone().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		result.setSpan(new ForegroundColorSpan(Color.parseColor("#0a9de2")), indexPhonePre, indexPhonePre + ConsumeConfig.consumePhone().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		binding.tvErrorMsg.append(result);
		// LinkMovementMethod lets the ClickableSpan receive taps. The transparent highlight color
		// keeps a pressed link from showing a colored block.
		binding.tvErrorMsg.setMovementMethod(LinkMovementMethod.getInstance());
		binding.tvErrorMsg.setHighlightColor(Color.TRANSPARENT);
	}

}
