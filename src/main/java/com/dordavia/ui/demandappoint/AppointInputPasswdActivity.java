package com.dordavia.ui.demandappoint;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;

import com.dordavia.R;
import com.dordavia.appoint.TradePasswordViewModel;
import com.dordavia.base.BaseActivity;
import com.dordavia.databinding.AppointInputPasswdBinding;
import com.dordavia.rx.RxBus;

/**
 * 预约买入输入交易密码：校验通过后把 verifyToken 交回预约界面
 */
public class AppointInputPasswdActivity extends BaseActivity {
    AppointInputPasswdBinding binding;
    TradePasswordViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_appoint_input_passwd);
        viewModel = new TradePasswordViewModel();
        binding.setViewModel(viewModel);
        // The amount to be saved; 0 when the extra is absent.
        viewModel.balance.set(getIntent().getDoubleExtra("saveAmount", 0));
        binding.titleImage.setOnClickListener(new CloseActivityClickListener(this));
        compositeSubscription.add(RxBus.getInstance().toObservable(TradePasswordViewModel.PasswordResultEvent.class)
                .subscribe(new PasswdResultSubscriber(this), new PasswdErrorSubscriber(this)));
        // For type 1 the field is cleared by a posted Runnable, which runs only after onCreate has
        // returned. Any other type opens the keyboard at once.
        if (viewModel.tradePwdType.get() == 1) {
            new Handler().post(new ClearPasswdRunnable(this));
        } else {
            showKeyboard(binding.inputEdit);
        }
    }
}
