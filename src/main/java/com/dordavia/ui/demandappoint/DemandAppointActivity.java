package com.dordavia.ui.demandappoint;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.R;
import com.dordavia.appoint.RechargeViewModel;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.DatePickerPopup;
import com.dordavia.databinding.DemandAppointBinding;
import com.dordavia.rx.RxBus;

/**
 * 预约买入：每月固定日期存入活期
 */
public class DemandAppointActivity extends BaseActivity implements View.OnClickListener {
    DemandAppointBinding binding;
    RechargeViewModel viewModel;
    /** "modify" when an existing appointment is changed. */
    String action;
    private boolean loaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_demand_appoint);
        viewModel = new RechargeViewModel();
        binding.setModel(viewModel);
        initTitleBar();
        setActivityTitle("预约买入");
        Intent intent = getIntent();
        action = intent.getStringExtra("action");
        // These are -1 and 0 when absent, and refreshViews then replaces day 0 with today.
        viewModel.orderId = intent.getIntExtra("order_id", -1);
        viewModel.day = intent.getIntExtra("day", 0);
        // A missing or zero amount leaves the field empty instead of showing 0.
        if (intent.getIntExtra("amount", 0) > 0) {
            binding.amountInput.setText(String.valueOf(intent.getIntExtra("amount", 0)));
        }
        binding.selectDayLayout.setOnClickListener(this);
        compositeSubscription.add(RxBus.getInstance().toObservable(RechargeViewModel.ContextLoadedEvent.class)
                .subscribe(new OnLoadedSubscriber(this), new DemandErrorSubscriberM(this)));
        compositeSubscription.add(RxBus.getInstance().toObservable(RechargeViewModel.ValidationErrorEvent.class)
                .subscribe(new ShowDialogSubscriber(this), new DemandErrorSubscriberN(this)));
        compositeSubscription.add(RxBus.getInstance().toObservable(RechargeViewModel.ValidatedEvent.class)
                .subscribe(new OpenPasswdInputSubscriber(this), new DemandErrorSubscriberP(this)));
        compositeSubscription.add(RxBus.getInstance().toObservable(RechargeViewModel.RechargeResultEvent.class)
                .subscribe(new OrderResultSubscriber(this), new DemandErrorSubscriberW(this)));
        compositeSubscription.add(RxBus.getInstance().toObservable(RechargeViewModel.PaymentTypeChangedEvent.class)
                .subscribe(new ShowAgreementSubscriber(this), new DemandErrorSubscriberY(this)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The context is loaded on the first resume only. Later reloads come only from
        // onNewIntent.
        if (!loaded) {
            viewModel.loadOrderContext();
            loaded = true;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Back from adding a card or setting the trade password: the context is read again.
        viewModel.loadOrderContext();
    }

    /**
     * Shows the chosen day; without one the server's day of today is taken.
     */
    public void refreshViews() {
        // A day of 0 or below needs orderContext to be loaded. Today is clamped to 1..28, the days
        // every month has, so today 31 gives 28 and 0 gives 1.
        if (viewModel.day <= 0) {
            viewModel.day = Math.min(28, Math.max(1, viewModel.orderContext.getToday()));
        }
        binding.appointDate.setText("每月" + viewModel.day + "日");
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.layout_select_day) {
            // The popup opens on the current label, so the picker starts at the chosen day.
            DatePickerPopup popup = new DatePickerPopup(this, "每月" + viewModel.day + "日", new AppointDaySelectCallback(this));
            popup.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1003: the trade password was checked; its token places or changes the appointment.
        if (requestCode == 1003 && resultCode == RESULT_OK && data != null) {
            viewModel.verifyToken = data.getStringExtra("verifyToken");
            // action is null for a new appointment, which therefore creates an order.
            if ("modify".equals(action)) {
                viewModel.updateOrder();
            } else {
                viewModel.createOrder();
            }
        }
    }
}
