package com.dordavia.ui.demandappoint;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.R;
import com.dordavia.appoint.AppointViewModel;
import com.dordavia.base.BaseActivity;
import com.dordavia.databinding.AppointDetailBinding;
import com.dordavia.rx.RxBus;

/**
 * 预约买入详情：预约内容、已存入的交易，可修改或取消
 */
public class AppointDetailActivity extends BaseActivity implements View.OnClickListener {
    AppointDetailBinding binding;
    AppointViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_appoint_detail);
        viewModel = new AppointViewModel(this);
        binding.setViewModel(viewModel);
        initTitleBar();
        setActivityTitle("预约详情");
        // A missing "order_id" leaves -1 in orderId.
        viewModel.orderId.set(getIntent().getIntExtra("order_id", -1));
        binding.modifyButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        // A successful cancel posts AppointSuccessEvent, and its subscriber toasts and closes this
        // screen.
        compositeSubscription.add(RxBus.getInstance().toObservable(AppointViewModel.AppointSuccessEvent.class)
                .subscribe(new AppointCancelledSubscriber(this), new AppointDetailErrorSubscriber(this)));
        viewModel.loadAppointDetail();
        viewModel.loadOrderList();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.modifyBtn:
                // The edit screen gets this appointment's id, amount and day, and "modify" makes
                // it update rather than create.
                Intent intent = new Intent(this, DemandAppointActivity.class);
                intent.putExtra("action", "modify");
                intent.putExtra("order_id", viewModel.orderId.get());
                intent.putExtra("amount", viewModel.amount);
                intent.putExtra("day", viewModel.day);
                startActivity(intent);
                // This screen closes, so going back from the edit screen does not lead to these
                // details.
                finish();
                break;
            case R.id.cancelBtn:
                viewModel.cancelAppoint();
                break;
        }
    }
}
