package com.dordavia.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;

import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.databinding.MfTradePasswdStep1Binding;
import com.dordavia.form.BankFormState;
import com.dordavia.rx.RxBus;
import com.dordavia.tradeverify.TradePasswordViewModel;

/**
 * Step one of changing the trade password: the old password is checked before step two.
 */
public class MfTradePasswdStep1Activity extends BaseActivity {

    MfTradePasswdStep1Binding binding;
    TradePasswordViewModel passwdInputView;
    BankFormState progressViewModel;
    String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        from = getIntent().getStringExtra("from");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mf_trade_passwd_step1);
        // Only the first of the three steps is marked. The three labels are the step titles, and
        // the middle one is padded with spaces.
        progressViewModel = new BankFormState(true, false, false, "输入旧密码", "   输入新密码   ", "确认密码");
        binding.setState(progressViewModel);
        passwdInputView = new TradePasswordViewModel();
        binding.setViewModel(passwdInputView);
        initTitleBar();
        setActivityTitle("修改交易密码");
        // No observeOn is set here, unlike the login screen, so the callbacks run on whatever
        // thread posts the result event.
        subscribeEvents();
        checkPasswdType();
    }

    private void subscribeEvents() {
        compositeSubscription.add(RxBus.getInstance()
                .toObservable(TradePasswordViewModel.TradePasswordResultEvent.class)
                .subscribe(new TradePasswdStep1ResultCallback(this), new TradePasswdStep1ErrorCallback(this)));
    }

    /**
     * Six-digit passwords use the grid, which gets the focus a little later; others the text field.
     */
    void checkPasswdType() {
        if (passwdInputView.passwordType.get() == 1) {
            // This runs 500 ms later on this thread's looper, and the runnable holds a reference
            // to the activity until then.
            new Handler().postDelayed(new TradePasswdStep1Runnable(this), 500);
        } else {
            showKeyboard(binding.passwordInput);
        }
    }
}
