package com.dordavia.ui.mydemand;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.credit.CreditItemController;
import com.dordavia.databinding.CreditManageBinding;
import com.dordavia.entity.MyCreditItem;
import com.dordavia.rx.RxBus;

/**
 * 信用卡管理: the monthly repayment reminder of one card ("credit") and its removal.
 */
public class CreditManageActivity extends BaseActivity {
    CreditManageBinding binding;
    CreditItemController viewModel;
    String remindText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_credit_manage);
        viewModel = new CreditItemController();
        viewModel.setItem((MyCreditItem) getIntent().getSerializableExtra("credit"));
        binding.setViewModel(viewModel);
        initTitleBar();
        setActivityTitle("信用卡管理");

        // A missing card counts as day 0, which shows the reminder as off.
        int day = viewModel.item == null ? 0 : viewModel.item.getRemindDay();
        if (day > 0) {
            binding.reminderBtn.setToggleOn();
            remindText = "每月" + day + "日";
            binding.tvDay.setText(remindText);
        } else {
            binding.reminderBtn.setToggleOff();
            // With the reminder off, the day row and its divider are hidden.
            binding.selectDateLayout.setVisibility(View.GONE);
            binding.selectDayLine.setVisibility(View.GONE);
        }
        // The listener is attached after the initial toggle state is set, so setting that state
        // does not trigger it.
        binding.reminderBtn.setOnToggleChanged(new AutoRepayToggleListener(this));
        binding.deleteCredit.setOnClickListener(new DeleteCreditClickListener(this));
        compositeSubscription.add(RxBus.getInstance().toObservable(CreditItemController.RemindSuccessEvent.class)
                .subscribe(new CreditRemovedSubscriber(this)));
    }
}
