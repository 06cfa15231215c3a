package com.dordavia.ui;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;

import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.databinding.ActivityMfTradePasswdStep2Binding;
import com.dordavia.form.BankFormState;
import com.dordavia.rx.RxBus;
import com.dordavia.tradeverify.PasswordSubmitViewModel;

/**
 * Step two of setting or changing the trade password: the new password is entered once.
 * "from" tells the flow (10001 change, 10002 forgotten, 10003 set, 10004 reset).
 */
public class MfTradePasswdStep2Activity extends BaseActivity {

    ActivityMfTradePasswdStep2Binding binding;
    PasswordSubmitViewModel inputView;
    BankFormState progressViewModel;
    int from;
    String origin;
    Class<Activity> activityClass;
    String code;
    String oldPasswd;
    String idcard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // When no "from" is passed, this falls back to 10001 (change). The value picks both the
        // first progress label and the title.
        from = intent.getIntExtra("from", 10001);
        origin = intent.getStringExtra("origin");
        // This is the screen to return to at the end of the flow. It is null when the extra is
        // missing.
        activityClass = (Class<Activity>) intent.getSerializableExtra("class");
        code = intent.getStringExtra("code");
        oldPasswd = intent.getStringExtra("old_passwd");
        idcard = intent.getStringExtra("idcard");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mf_trade_passwd_step2);
        // Two of the three steps are marked. Only the change flow starts from the old password;
        // every other flow starts from the identity check.
        progressViewModel = new BankFormState(true, true, false,
                from == 10001 ? "输入旧密码" : "验证身份", "   输入新密码   ", "确认密码");
        binding.setState(progressViewModel);
        inputView = new PasswordSubmitViewModel();
        binding.setViewModel(inputView);
        initTitleBar();
        setActivityTitle(titleOf(from));
        compositeSubscription.add(RxBus.getInstance()
                .toObservable(PasswordSubmitViewModel.PasswordSubmittedEvent.class)
                .subscribe(new TradePasswdStep2ResultCallback(this), new TradePasswdStep2ErrorCallback(this)));
        // This is delayed 500 ms, the same as step one.
        new Handler().postDelayed(new TradePasswdStep2Runnable(this), 500);
    }

    /**
     * 10002 and any value not listed fall through to the forgotten-password title.
     */
    static String titleOf(int from) {
        if (from == 10001) {
            return "修改交易密码";
        } else if (from == 10003) {
            return "设置交易密码";
        } else if (from == 10004) {
            return "重置交易密码";
        }
        return "忘记交易密码";
    }
}
