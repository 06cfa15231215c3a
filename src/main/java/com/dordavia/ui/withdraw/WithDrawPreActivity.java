/*
 * Amount entry screen for a withdrawal. It binds a WithdrawViewModel, loads bank info once on
 * first resume and again on most new intents. It listens on RxBus for redeem, withdraw-success and
 * risk-reject events. A withdraw-success event, or a return from face verification, opens the
 * password page with the amount, fee, bank name and remark.
 */
package com.dordavia.ui.withdraw;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.databinding.WithdrawPreBinding;
import com.dordavia.rx.RxBus;
import com.dordavia.withdraw.WithdrawViewModel;

/**
 * 提现金额输入
 */
public class WithDrawPreActivity extends BaseActivity {
    WithdrawPreBinding binding;
    WithdrawViewModel viewModel;

    /**
     * Set after the first load so that onResume on later returns does not reload bank info.
     */
    private boolean loaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_with_draw_pre);
        viewModel = new WithdrawViewModel(this);
        binding.setViewModel(viewModel);

        initTitleBar();
        setActivityTitle("提现");
        subscribeEvents();
        bindClicks();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!loaded) {
            viewModel.loadBankInfo();
            loaded = true;
        }
    }

    private void subscribeEvents() {
        // Each subscription is added to compositeSubscription, which the base activity owns. Each
        // pairs an event handler with an error handler, and that error handler ends the stream
        // silently.
        compositeSubscription.add(RxBus.getInstance().toObservable(WithdrawViewModel.RedeemEvent.class)
                .subscribe(new FocusHandler(this), new PreErrorHandler(this)));

        compositeSubscription.add(RxBus.getInstance().toObservable(WithdrawViewModel.WithdrawSuccessEvent.class)
                .subscribe(new VerifyHandler(this), new LoadErrorHandler(this)));

        compositeSubscription.add(RxBus.getInstance().toObservable(WithdrawViewModel.RiskRejectEvent.class)
                            .subscribe(new RiskRejectHandler(this), new RiskRejectErrorHandler(this)));
    }


    private void bindClicks() {
        binding.tvWithdrawDesc.setOnClickListener(new WithdrawDescClickListener(this));
        binding.btnAllMoney.setOnClickListener(new AllMoneyClickListener(this));
        binding.etAmount.setOnFocusChangeListener(new AmountFocusListener(this));
        binding.tvFeeHint.setOnClickListener(new CreditClickListener(this));
    }

    /**
     * 打开输入密码界面
     */
    final void openPasswdPage() {
        Intent intent = new Intent(this, WithDrawInputPasswdActivity.class);
        // amountInput must hold a parsable number. An empty or non-numeric string throws
        // NumberFormatException here. The password activity reads the withdraw, fee and remark
        // extras.
        intent.putExtra("withdraw", Double.parseDouble(viewModel.amountInput));
        intent.putExtra("fee", viewModel.fee);
        intent.putExtra("bank", viewModel.bankCardName.get());
        intent.putExtra("remark", viewModel.remark);
        startActivity(intent);
    }

    /**
     * 来自人脸识别的请求消息
     */
    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        // Only an intent whose from extra is "faceTime" opens the password page. Any other new
        // intent reloads bank info.
        if ("faceTime".equals(intent.getStringExtra("from"))) {
            openPasswdPage();
        } else {
            viewModel.loadBankInfo();
        }
        super.onNewIntent(intent);
    }
}
