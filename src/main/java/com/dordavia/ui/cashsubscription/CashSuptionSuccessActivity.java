/*
 * Result screen shown after a successful booking. SubmitResultHandler starts it with the serialId
 * of the new booking and finishes the booking screen. This screen loads that record in onResume,
 * and on close it starts CashSupscriptionActivity again.
 */
package com.dordavia.ui.cashsubscription;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import android.databinding.DataBindingUtil;
import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.databinding.ActivityCashSuccessBinding;
import com.dordavia.q.withdraw.CashSubscriptionViewModel;

public class CashSuptionSuccessActivity extends BaseActivity implements View.OnClickListener {
    private ActivityCashSuccessBinding binding;
    private CashSubscriptionViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cash_suption_success);
        viewModel = new CashSubscriptionViewModel();
        binding.setViewModel(viewModel);

        initTitleBar();
        setActivityTitle("预约结果");
        binding.manageButton.setOnClickListener(this);
        binding.seeAccountButton.setOnClickListener(this);
    }

    @Override
    protected void onResume(){
        super.onResume();
        // The record is loaded on every resume; -1 is passed when the serialId extra is missing.
        int serialId = getIntent().getIntExtra("serialId", -1);
        viewModel.loadRecord(serialId);

        com.umeng.analytics.MobclickAgent.onEvent(this, "Appointment_Success");
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Both buttons lead to the same close().
        switch (v.getId()){
            case R.id.manage:
                close();
                break;
            case R.id.seeAccount:
                close();
                break;
        }
    }

    @Override
    protected void close() {
        // BaseActivity's close runs first, then the analytics event is logged, then the booking
        // screen is started again.
        super.close();
        com.umeng.analytics.MobclickAgent.onEvent(this, "Appointment_Finish");
        startActivity(new Intent(this, CashSupscriptionActivity.class));
    }
}
