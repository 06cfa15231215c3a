package com.dordavia.ui.mydemand;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.credit.RepayViewModel;
import com.dordavia.databinding.CreditRepayBinding;
import com.dordavia.rx.RxBus;

/**
 * 信用卡还款: the amount to repay to one credit card ("bankId"), checked against the card's limits.
 */
public class CreditRepayActivity extends BaseActivity {
    CreditRepayBinding binding;
    RepayViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_credit_repay);
        viewModel = new RepayViewModel();
        // the card id goes to the server as bankcard_id
        viewModel.payType.set(getIntent().getIntExtra("bankId", 0));
        binding.setViewModel(viewModel);
        initTitleBar();
        setActivityTitle("信用卡还款");

        // Both bus subscriptions are set before the first request, so its events are received.
        compositeSubscription.add(RxBus.getInstance().toObservable(RepayViewModel.RepayErrorEvent.class)
                .subscribe(new FaceDetectCallback(this), new RepayErrorCallback(this)));
        compositeSubscription.add(RxBus.getInstance().toObservable(RepayViewModel.AddCardEvent.class)
                .subscribe(new PasswordCheckCallback(this), new RepayErrorHandler(this)));
        binding.protocolText.setOnClickListener(new ProtocolClickListener(this));
        // false on the first load; onNewIntent passes true after face verification.
        viewModel.requestRepayInfo(false);
    }

    /**
     * Back from face verification (type 10009): the limits are read again and the repayment goes
     * on.
     */
    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Only a return marked "faceTime" reloads; any other new intent is ignored.
        if ("faceTime".equals(intent.getStringExtra("from"))) {
            viewModel.requestRepayInfo(true);
        }
    }
}
