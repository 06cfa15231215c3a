/*
 * Shows the user's demand-deposit assets with a profit line chart, and routes taps to the
 * purchase, redemption, profit detail, appointment, cash subscription, credit repayment and
 * agreement screens. onCreate binds a DemandAssetsViewModel, reads the chart dimensions, builds
 * the chart in initTitleBar, subscribes to asset, appointment and recharge events, and registers
 * itself as the click listener. The first onResume loads the assets and requests the chart data
 * once. onNewIntent continues the cash subscription flow through the helper created by the latest
 * cash subscription tap.
 */
package com.dordavia.ui.mydemand;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.R;
import com.dordavia.ZRBProfitDetailActivity;
import com.dordavia.ZRBRedemCurrentActivity;
import com.dordavia.base.BaseActivity;
import com.dordavia.cashsubscription.EnterCashSubscriptionHelper;
import com.dordavia.custom.DialogUtils;
import com.dordavia.databinding.MyDemandBinding;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.rx.RxBus;
import com.dordavia.ui.demandappoint.AppointDetailActivity;
import com.dordavia.ui.demandappoint.DemandAppointActivity;
import com.dordavia.ui.purchase.PurchaseActivity;
import com.dordavia.appoint.AppointViewModel;
import com.dordavia.appoint.RechargeViewModel;
import com.dordavia.credit.DemandAssetsViewModel;

import android.databinding.DataBindingUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class MyDemandActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shared formatter for short month/day labels: March 5 formats as 3/05. SimpleDateFormat is
     * not thread-safe.
     */
    static final DateFormat dateFormat = new SimpleDateFormat("M/dd");
    /**
     * Chart label width and text size in pixels, since getDimension returns pixel values.
     */
    float vLabelsWidth;
    float labelSize;

    MyDemandBinding binding;

    DemandAssetsViewModel viewModel;
    private EnterCashSubscriptionHelper cashSubscriptionHelper;

    com.jjoe64.graphview.LineGraphView chart;

    /**
     * Limits the asset and chart loads to the first onResume of this instance.
     */
    private boolean hasLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_my_demand);
        viewModel = new DemandAssetsViewModel();
        binding.setViewModel(viewModel);

        // These must be read before initTitleBar, which applies them to the chart style.
        vLabelsWidth = getResources().getDimension(R.dimen.chartVLabelsWidth);
        labelSize = getResources().getDimension(R.dimen.chartLabelSize);

        initTitleBar();
        setActivityTitle("\u6211\u7684\u6d3b\u671f");

        observeEvents();
        setupClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasLoaded == false) {
            // Both requests run only once per activity instance, so coming back from a pushed
            // screen does not refresh them here.
            viewModel.loadAssets();
            loadChartData();
            hasLoaded = true;
        }
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();

        // INVISIBLE keeps the graph area's layout space while hiding it.
        binding.graphLayout.setVisibility(View.INVISIBLE);

        chart = new com.jjoe64.graphview.LineGraphView(this, "");
        chart.setDrawDataPoints(true);
        chart.setDataPointsRadius(6f);
        chart.setDrawBackground(true);
        chart.getGraphViewStyle().setGridColor(Color.rgb(255, 82, 98));
        chart.getGraphViewStyle().setHorizontalLabelsColor(getResources().getColor(R.color.gray));
        chart.getGraphViewStyle().setVerticalLabelsColor(getResources().getColor(R.color.gray));
        chart.getGraphViewStyle().setGridColor(getResources().getColor(R.color.line_diver_color));
        // An alpha of 170 out of 255 makes the chart background partly transparent.
        chart.setBackgroundColor(Color.argb(170, 254, 240, 239));
        chart.getGraphViewStyle().setTextSize(labelSize);
        // The cast drops the fractional pixel part; for example, 42.75 becomes 42.
        chart.getGraphViewStyle().setVerticalLabelsWidth((int) vLabelsWidth);
        binding.graphLayout.addView(chart);
    }

    private void observeEvents() {
        compositeSubscription.add(RxBus.getInstance().toObservable(DemandAssetsViewModel.AssetsLoadedEvent.class)
                .subscribe(
                        new DemandAssertSubscriber(this),
                        new DemandAssertErrorSubscriber(this)
                )
        );
        compositeSubscription.add(RxBus.getInstance().toObservable(AppointViewModel.AppointSuccessEvent.class)
                .subscribe(
                        new DemandUpdateSubscriber(this),
                        new DemandUpdateErrorSubscriber(this)
                )
        );
        compositeSubscription.add(RxBus.getInstance().toObservable(RechargeViewModel.RechargeResultEvent.class)
                .subscribe(
                        new DemandRefreshSubscriber(this),
                        new DemandRefreshErrorSubscriber(this)
                )
        );
    }

    private void setupClickListeners() {
        // Only these views send taps into onClick. Its switch is keyed on view ids, so an id with
        // no matching case is ignored.
        binding.availableText.setOnClickListener(this);
        binding.yearRateText.setOnClickListener(this);

        binding.yesterdayLayout.setOnClickListener(this);
        binding.accumulateLayout.setOnClickListener(this);
        binding.appointmentLayout.setOnClickListener(this);
        binding.subscriptionLayout.setOnClickListener(this);
        binding.redeemButton.setOnClickListener(this);
        binding.buyCurrentButton.setOnClickListener(this);
        binding.repaymentLayout.setOnClickListener(this);
        binding.moreProtocolLayout.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.left_amount:
                DialogUtils.showAlert(this, getText(R.string.left_amount_desc_old).toString());
                break;
            case R.id.compound_rate:
                // Needs loaded assets; before the first load completes, the tap does nothing.
                if (viewModel.assets.get() != null) {
                    // Fills the compound_rate template with the yearly rate as a floored percent
                    // and the grouped profit per ten thousand. For example, a rate of 0.035 is
                    // scaled to about 3.5 before formatting, then gets "%" appended.
                    String ratePart1 = String.format(
                            getResources().getString(R.string.compound_rate),
                            TextFormatter.formatFloorAlt2(viewModel.assets.get().getWeightProfitYearsPercent() * 100) + "%",
                            TextFormatter.formatGroupedDecimal(viewModel.assets.get().getTenThousandProfit())
                    );
                    String rate2 = ratePart1;
                    // The additional-rate text is appended only when that rate is positive. Zero
                    // or a negative value leaves just the first part.
                    if (viewModel.assets.get().getAdditional() > 0) {
                        String ratePart2 = String.format(
                                getResources().getString(R.string.addition_rate),
                                TextFormatter.formatFloorAlt2(viewModel.assets.get().getAdditional() * 100)
                        );
                        rate2 += ratePart2;
                    }
                    DialogUtils.showAlert(this, rate2);
                }
                break;

            case R.id.demand_yesterday_layout:
                // The yesterday and accumulated entries log different analytics events but open
                // the same profit detail screen.
                com.umeng.analytics.MobclickAgent.onEvent(MyDemandActivity.this, "HQmay_Yesterday");
                Intent intent2 = new Intent(this, ZRBProfitDetailActivity.class);
                startActivity(intent2);
                break;
            case R.id.demand_acculate_layout:
                com.umeng.analytics.MobclickAgent.onEvent(MyDemandActivity.this, "HQmay_Total");
                Intent intent3 = new Intent(this, ZRBProfitDetailActivity.class);
                startActivity(intent3);
                break;

            case R.id.buycurrent:
                if (viewModel.assets.get() != null) {
                    com.umeng.analytics.MobclickAgent.onEvent(MyDemandActivity.this, "HQmay_Buy");
                    Intent intent4 = new Intent();
                    intent4.setClass(this, PurchaseActivity.class);
                    // pid is chosen as follows. It is 201 only when the platform usable amount is
                    // below 1, the available amount is at least 1 and the preemption amount is at
                    // least 1; for example, 0.5, 10 and 2. With the same first two values and a
                    // preemption amount of 0, no pid is set. It is 1 whenever the usable amount is
                    // at least 1 or the available amount is below 1; for example, 5 with anything,
                    // or 0 and 0.5.
                    if (!(viewModel.assets.get().getPlatUsableAmount() >= 1.0d) && !(viewModel.assets.get().getAvailableAmount() < 1.0d)) {
                        if (viewModel.assets.get().getPreemptionAmount() >= 1.0d) {
                            intent4.putExtra("pid", 201);
                        }
                    } else {
                        intent4.putExtra("pid", 1);
                    }
                    startActivity(intent4);
                }
                break;
            case R.id.redeemcurrent:
                com.umeng.analytics.MobclickAgent.onEvent(MyDemandActivity.this, "HQmay_Redeem");
                Intent yu = new Intent();
                yu.setClass(this, ZRBRedemCurrentActivity.class);
                startActivity(yu);
                break;
            case R.id.demand_appointment:
                if (viewModel.assets.get() != null) {
                    // An orderId of -1 opens DemandAppointActivity. Any other id is passed as
                    // order_id to AppointDetailActivity.
                    int orderId = viewModel.assets.get().getOrderId();
                    if (orderId != -1) {
                        Intent intent5 = new Intent();
                        intent5.setClass(this, AppointDetailActivity.class);
                        intent5.putExtra("order_id", orderId);
                        startActivity(intent5);
                    } else {
                        Intent intent6 = new Intent();
                        intent6.setClass(this, DemandAppointActivity.class);
                        startActivity(intent6);
                    }
                }
                break;
            case R.id.my_demand_cash_subscription: // 进入提现预约
                // Each tap replaces the earlier helper. onNewIntent reads this field, so it stays
                // null until this case has run at least once.
                cashSubscriptionHelper = new EnterCashSubscriptionHelper(MyDemandActivity.this);
                cashSubscriptionHelper.requestSubscriptionStatus();
                com.umeng.analytics.MobclickAgent.onEvent(MyDemandActivity.this, "HQ_Appointment");
                break;
            // 进入信用卡还款
            case R.id.credit_layout:
                Intent intent7 = new Intent();
                intent7.setClass(this, MyCreditActivity.class);
                startActivity(intent7);
                break;
            case R.id.more_protocal:
                Intent intent8 = new Intent();
                intent8.setClass(this, DemandMoreActivity.class);
                // The agreement link is added only when the assets are loaded and the address is
                // non-empty. Otherwise DemandMoreActivity starts without it.
                if (viewModel.assets.get() != null &&
                        !TextUtils.isEmpty(viewModel.assets.get().getAgreementUrl()))
                    intent8.putExtra("agreementUrl", viewModel.assets.get().getAgreementUrl());
                startActivity(intent8);
                break;
        }
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Both extras default to -1, so an intent without them skips the whole branch below.
        int requestType = intent.getIntExtra("EnterCashSubscriptionHelper.KEY_REQUEST_ACTIVITY_FORWARD", -1);
        int resultType = intent.getIntExtra("EnterCashSubscriptionHelper.KEY_RESULT_ACTIVITY_FORWARD", -1);
        // Only resultType 0 goes on. With requestType 100 and a helper whose hasTradePassword is
        // not 1, the set-password dialog is shown. Every other case with a helper opens the cash
        // subscription screen, and with no helper nothing happens.
        if (resultType == 0) {
            if (requestType == 100 && cashSubscriptionHelper != null && cashSubscriptionHelper.hasTradePassword != 1) {
                cashSubscriptionHelper.showSetTradePasswordDialog();
            } else if (cashSubscriptionHelper != null) {
                cashSubscriptionHelper.openCashSubscriptionActivity();
            }
        }
    }

    private void loadChartData() {
        // Requests the profit list with 8 as its argument. enqueue runs the call asynchronously,
        // and ProfitChartResponseCallback receives this activity to handle the reply.
        ApiClient.getInstance().createService(FinanceApi.class).getDemandProfitList(8).enqueue(new ProfitChartResponseCallback(this));
    }
}
