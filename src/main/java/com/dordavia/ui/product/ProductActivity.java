/*
 * Product detail screen built on a BuyViewModel that is created from the pid and subpid extras,
 * which a link's query parameters may override. Detail and buy items load on the first resume
 * only, and four bus subscriptions update the layout as results arrive. refreshProductInfo fills
 * the title and case texts and, while buying is closed, schedules tickRunnable every second;
 * handleReminderClick either starts a purchase or toggles a release alarm. onClick routes each
 * registered view to analytics plus a screen or dialog, and onDestroy stops the scroller and
 * pending ticks.
 */
package com.dordavia.ui.product;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.R;
import com.dordavia.ZRBV5App;
import com.dordavia.adapter.TextItemProvider;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.AppUtils;
import com.dordavia.custom.DialogUtils;
import com.dordavia.custom.VerticalScrollLinearLayout;
import com.dordavia.databinding.ProductActivityBinding;
import com.dordavia.entity.BuyItem;
import com.dordavia.entity.CaseItem;
import com.dordavia.entity.DetailInfo;
import com.dordavia.prefs.AlarmScheduler;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.prefs.ToastUtil;
import com.dordavia.appoint.AppointViewModel;
import com.dordavia.appoint.RechargeViewModel;
import com.dordavia.product.home.BuyViewModel;
import com.dordavia.rx.RxBus;
import com.dordavia.statistics.StatisticsTracker;
import com.dordavia.ui.CalculateActivity;
import com.dordavia.ui.demandappoint.AppointDetailActivity;
import com.dordavia.ui.demandappoint.DemandAppointActivity;
import com.dordavia.ui.purchase.PurchaseActivity;
import com.dordavia.ui.webview.CommonWebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class ProductActivity extends BaseActivity implements View.OnClickListener {

	private ProductActivityBinding binding;
	/**
	 * Static, so it is shared by every instance; onResume sets it and onPause reads it to report
	 * how long the page was shown.
	 */
	public static long lastResumeTime = 0;
	BuyViewModel viewModel;
	/**
	 * Assigned only by showBuyRecords when there are buy items, so it can stay null; onDestroy
	 * checks for that.
	 */
	VerticalScrollLinearLayout jdAdverView;
	/**
	 * showBuyRecords appends to this list and never clears it, so it keeps every line added since
	 * the activity was created.
	 */
	private List<String> buyRecordTexts = new ArrayList<String>();
	/**
	 * Set while buying is closed and a tick is scheduled; refreshProductInfo clears it once canBuy
	 * is true.
	 */
	boolean reminderPending = false;
	/**
	 * Makes onResume load detail and buy items only once per activity instance.
	 */
	private boolean dataLoaded = false;
	Handler handler = new Handler();
	/**
	 * scheduleTick posts it one second ahead, and onDestroy removes any pending post.
	 */
	Runnable tickRunnable = new ProductCountdownTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_product);

		// product
		Intent intent = getIntent();
		// Without extras, pid defaults to 1 and subpid to 0.
		viewModel = new BuyViewModel(intent.getIntExtra("pid", 1),
				intent.getIntExtra("subpid", 0));
		binding.setViewModel(viewModel);
		// A link's query parameters override the extras; a non-numeric value is ignored and the
		// extra is kept.
		if (intent.getData() != null) {

			if (!TextUtils.isEmpty(intent.getData().getQueryParameter("pid"))) {

				try {
					viewModel.productId.set(Integer.parseInt(intent.getData()
							.getQueryParameter("pid")));
				} catch (NumberFormatException e) {
				}

			}
			if (!TextUtils.isEmpty(intent.getData().getQueryParameter("subpid"))) {

				try {
					viewModel.detailId.set(Integer.parseInt(intent.getData()
							.getQueryParameter("subpid")));
				} catch (NumberFormatException e) {
				}

			}

		}

		// Runs after the link override, so initTitleBar's product checks see the final productId.
		initTitleBar();

		bindObservables();
		// The page name uses the pid extra, not a pid from the link, so a launch by link alone is
		// named product_1.
		GrowingIO.getInstance().setPageName(this,
				"product_" + intent.getIntExtra("pid", 1));
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		binding.detailText.setOnClickListener(this);
		binding.safetyText.setOnClickListener(this);
		binding.bottomLayout.setOnClickListener(this);
		binding.compoundRateText.setOnClickListener(this);
		binding.reminderText.setOnClickListener(this);
		binding.case1BuyText.setOnClickListener(this);
		binding.case2BuyText.setOnClickListener(this);
		binding.case3BuyText.setOnClickListener(this);
		binding.calculateIcon.setOnClickListener(this);
		binding.safetySection.setOnClickListener(this);
		if (viewModel.productId.get() != 1 && viewModel.productId.get() != 201) {
			binding.compoundRateText.setCompoundDrawables(null, null, null, null);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!dataLoaded) {
			viewModel.loadDetail();
			viewModel.loadBuyItems();
			dataLoaded = true;
		}
		lastResumeTime = System.currentTimeMillis();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Reports the visit from lastResumeTime to now, keyed by the pid extra rather than any
		// link pid.
		StatisticsTracker.recordPage(lastResumeTime, System.currentTimeMillis(),
				"ProductActivity", "",
				getIntent().getIntExtra("pid", 1), "");
	}

	/**
	 * Each subscription pairs an event action with its own error action and is kept in the
	 * inherited compositeSubscription.
	 */
	private void bindObservables() {

		compositeSubscription.add(RxBus.getInstance().toObservable(BuyViewModel.BuyItemsUpdatedEvent.class).
								subscribe(new ProductRefreshAction(this), new ProductLoadErrorAction(this)));

		compositeSubscription.add(RxBus.getInstance().toObservable(BuyViewModel.DetailUpdatedEvent.class).
								subscribe(new ProductReloadAction(this), new ProductReloadErrorAction(this)));

		compositeSubscription.add(RxBus.getInstance().toObservable(AppointViewModel.AppointSuccessEvent.class).
								subscribe(new BalanceUpdateAction(this), new ProductEventErrorAction(this)));

		compositeSubscription.add(RxBus.getInstance().toObservable(RechargeViewModel.RechargeResultEvent.class).
								subscribe(new ProductDetailUpdateAction(this), new ProductSyncErrorAction(this)));
	}

	/**
	 * Builds one line per buy item from the user name and an amount formatted by
	 * formatGroupedFloor, then hands the lines to the vertical scroller and starts auto-scroll;
	 * with no items, the view is not touched.
	 */
	public void showBuyRecords() {

		if (viewModel.buyItems.size() > 0) {
			for (BuyItem item : viewModel.buyItems) {
				buyRecordTexts.add("用户" + item.getUserName() + "购买了"
						+ TextFormatter.formatGroupedFloor(item.getAmount())
						+ "元");
			}
			TextItemProvider textItemProvider = new TextItemProvider(
					buyRecordTexts);
			jdAdverView = (VerticalScrollLinearLayout) findViewById(R.id.jdadver);
			jdAdverView.setAdapter(textItemProvider);
			jdAdverView.startAutoScroll();
		}
	}

	/**
	 * Does nothing until the detail has loaded.
	 */
	final void refreshProductInfo() {
		DetailInfo info = viewModel.detail.get();
		if (info != null) {
			setActivityTitle(info.getTitle());
			// Case texts are parsed as HTML and set only when there are exactly three cases, one
			// per case view; any other count leaves the views unchanged.
			if (info.getCaseList() != null && info.getCaseList().size() == 3) {
				binding.case1BuyText.setText(Html.fromHtml(info.getCaseList()
						.get(0).getText()));
				binding.case2BuyText.setText(Html.fromHtml(info.getCaseList()
						.get(1).getText()));
				binding.case3BuyText.setText(Html.fromHtml(info.getCaseList()
						.get(2).getText()));
			}
			// The reminder drawable stays only for product 201 while canBuy is true; every other
			// combination clears it.
			if (!viewModel.canBuy.get() || viewModel.productId.get() != 201) {
				binding.reminderText.setCompoundDrawables(null, null, null, null);
			}
			if (viewModel.canBuy.get()) {
				viewModel.message.set("￥" + TextFormatter.formatGroupedFloor(viewModel.detail.get().getUsableAmount()));
				reminderPending = false;
			} else {
				// Each call made while buying is closed posts tickRunnable again for one second
				// later.
				scheduleTick();
			}
		}
	}

	private void scheduleTick() {
		reminderPending = true;
		handler.postDelayed(tickRunnable, 1000);
	}

	/**
	 * With buying open, it opens purchase, or login when signed out. Otherwise it toggles a
	 * release alarm: a stored alarm time of -1 means none is set, so an existing alarm is
	 * cancelled, reset to -1 and bought cleared, while a missing one is scheduled for the release
	 * time, its time stored and bought set.
	 */
	private void handleReminderClick() {
		if (viewModel.canBuy.get()) {
			// Products 1 and 201 log the HQ event and all others the DQ event; onClick and
			// trackBuyClick use the same split.
			if (viewModel.productId.get() == 1 || viewModel.productId.get() == 201) {
				com.umeng.analytics.MobclickAgent.onEvent(this, "Product_HQBuy");
			} else {
				com.umeng.analytics.MobclickAgent.onEvent(this, "Product_DQBuy");
			}
			if (!ZRBV5App.getInstance().isLoggedIn()) {
				AppUtils.startLoginWithSource(this, "home_buycurrent", 910921);
			} else {
				Intent intent = new Intent(this, PurchaseActivity.class);
				intent.putExtra("pid", viewModel.productId.get());
				intent.putExtra("mobclick", 20003);
				startActivity(intent);
			}
		} else {
			if (viewModel.detail != null) {
				// Any exception inside ends the toggle quietly, and the steps already taken, such
				// as the broadcast, stay done.
				try {
					AppUtils.sendLocalBroadcast("com.zhenrongbao.notifyrecyclerview");

					if (AppPreferences.getInstance().getAlarmTimeById(
							viewModel.productId.get()) != -1) {
						// 取消闹钟
						AlarmScheduler.scheduleAlarm(this,
								viewModel.productId.get(), viewModel.detail
										.get().getRelease().getReleaseTime(),
								false);

						// 标记闹钟取消
						AppPreferences.getInstance().setAlarmTimeById(
								viewModel.productId.get(), -1);
						final Toast toast = ToastUtil.makeToast(
								this, "已取消提醒");

						// The variable is typed Toast, so this check fails only for null, and a
						// toast is shown through VdsAgent.
						if (toast instanceof Toast) {
							VdsAgent.showToast(toast);
						} else {
							toast.show();
						}
						// 更新ui
						viewModel.bought.set(false);
					} else {
						// 设定闹钟
						long alarmTime = AlarmScheduler.scheduleAlarm(this,
								viewModel.productId.get(), viewModel.detail
										.get().getRelease().getReleaseTime(),
								true);
						// 记录闹钟时间
						AppPreferences.getInstance().setAlarmTimeById(
								viewModel.productId.get(), alarmTime);
						final Toast toast = ToastUtil.makeToast(this,
								"已添加提醒，更新份额时将收到提醒");

						if (toast instanceof Toast) {
							VdsAgent.showToast(toast);
						} else {
							toast.show();
						}
						viewModel.bought.set(true);
					}
				} catch (Exception e) {
				}

			}
		}
	}

	/**
	 * Dispatches by view id; an id without a case, or a tap whose guard fails, does nothing beyond
	 * the VdsAgent call.
	 */
	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
		case R.id.layout_bottom:
			handleReminderClick();
			break;
		case R.id.calculate: // 收益计算器
			if (viewModel.productId.get() == 1 || viewModel.productId.get() == 201) {
				com.umeng.analytics.MobclickAgent.onEvent(this, "Product_HQCalculator");
			} else {
				com.umeng.analytics.MobclickAgent.onEvent(this, "Product_DQCalculator");
			}
			// The calculator receives both productId and detailId, so any override from the launch
			// link carries over.
			Intent i = new Intent(this, CalculateActivity.class);
			i.putExtra("pid", viewModel.productId.get());
			i.putExtra("subpid", viewModel.detailId.get());
			startActivity(i);

			break;
		case R.id.yearRateDesc: // 复利展示
			if ((viewModel.productId.get() == 1 || viewModel.productId.get() == 201)
					&& viewModel.detail.get() != null) {
				DetailInfo info = viewModel.detail.get();
				// Rates are scaled to percent, and the extra rate is appended only when it is
				// positive; e.g. 0.035 and 0.005 become 3.5 and 0.5 before formatFloorAlt2 and
				// join as "3.5% + 0.5%".
				String weight = info.getProfitRatePlus() > 0 ? TextFormatter
						.formatFloorAlt2(info.getWeightYearsPercent() * 100.0)
						+ "% + "
						+ TextFormatter.formatFloorAlt2(info
								.getProfitRatePlus() * 100.0)
						+ "%"
						: TextFormatter.formatFloorAlt2(info
								.getWeightYearsPercent() * 100.0)
								+ "%";
				// compound_rate is a format string that takes the rate text and then the
				// ten-thousand profit.
				DialogUtils.showAlert(
						this,
						String.format(getResources().getString(
								R.string.compound_rate), weight,
								TextFormatter.formatFloorAlt2(info
										.getTenThousandProfit())));
			}
			break;
		case R.id.tvCanBuy:
			// The new-user tip appears only for product 201 while buying is open, and the
			// preemption amount fills all three placeholders.
			if (viewModel.canBuy.get() && viewModel.productId.get() == 201
					&& viewModel.detail.get() != null) {
				String preemption = TextFormatter
						.formatGroupedFloor(viewModel.detail.get()
								.getPreemption());

				DialogUtils.showAlert(this, String.format(
						getResources().getString(R.string.newuser_tip),
						preemption, preemption, preemption));
			}
			break;
		case R.id.case1Buy:
			// trackBuyClick numbers cases from 1, while buyCase indexes them from 0.
			trackBuyClick(1);
			buyCase(0);
			break;
		case R.id.case2Buy:
			trackBuyClick(2);
			buyCase(1);
			break;
		case R.id.case3Buy:
			trackBuyClick(3);
			buyCase(2);
			break;
		case R.id.tv_safe:
			com.umeng.analytics.MobclickAgent.onEvent(this, "Product_Security");
			if (viewModel.detail.get() != null) {
				Intent i1 = new Intent(this, CommonWebViewActivity.class);
				i1.putExtra("type", "product_safety");
				i1.putExtra("url", viewModel.detail.get().getSecurity());
				startActivity(i1);
			}
			break;
		case R.id.tv_detail:
			com.umeng.analytics.MobclickAgent.onEvent(this, "Product_More");
			if (viewModel.detail.get() != null) {
				Intent i2 = new Intent(this, CommonWebViewActivity.class);
				i2.putExtra("type", "product_more");
				i2.putExtra("url", viewModel.detail.get().getMore());
				startActivity(i2);
			}
			break;
		// Signed-in users go to their appointment when the detail has a positive order id, or to
		// the appointment form otherwise; nothing opens while the detail is null.
		case R.id.tv_appoint:
			if (!ZRBV5App.getInstance().isLoggedIn()) {
				AppUtils.startLoginWithSource(this, "home_buycurrent", 910921);
			} else {
				if (viewModel.detail.get() != null) {
					if (viewModel.detail.get().getOrderId() > 0) {
						Intent intent = new Intent();
						intent.setClass(this, AppointDetailActivity.class);
						intent.putExtra("order_id",
								viewModel.detail.get().getOrderId());
						startActivity(intent);
					} else {
						Intent intent = new Intent();
						intent.setClass(this, DemandAppointActivity.class);
						startActivity(intent);
					}
				}
			}
			break;
		}
	}

	/**
	 * The event name is a product-group prefix plus caseIndex; e.g. case 2 of product 201 logs
	 * Product_HQTxet2.
	 */
	private void trackBuyClick(int caseIndex) {
		if (viewModel.productId.get() == 1 || viewModel.productId.get() == 201) {
			com.umeng.analytics.MobclickAgent.onEvent(this, "Product_HQTxet" + caseIndex);
		} else {
			com.umeng.analytics.MobclickAgent.onEvent(this, "Product_DQTxet" + caseIndex);
		}
	}

	/**
	 * Opens purchase for case position 0 to 2 with that case's pid and amount; it needs a loaded
	 * detail, a login and exactly three cases.
	 */
	public void buyCase(int position) {
		DetailInfo info = viewModel.detail.get();
		if (info != null) {
			if (!ZRBV5App.getInstance().isLoggedIn()) {
				AppUtils.startLoginWithSource(this, "home_buycurrent", 910921);
			} else {
				if (info.getCaseList() != null
						&& info.getCaseList().size() == 3) {
					CaseItem caseItem = info.getCaseList().get(position);
					Intent i = new Intent(this, PurchaseActivity.class);
					i.putExtra("pid", caseItem.getPid());
					// The cast drops any fraction, e.g. 1000.9 becomes 1000.
					i.putExtra("amount", (int) caseItem.getAmount());
					i.putExtra("mobclick", 20002);
					startActivity(i);
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the scroller only if showBuyRecords created it, and removes pending tick posts so
		// the task does not run after destruction.
		if (jdAdverView != null) {
			jdAdverView.stopAutoScroll();
		}
		if (handler != null) {
			handler.removeCallbacks(tickRunnable);
		}
	}
}
