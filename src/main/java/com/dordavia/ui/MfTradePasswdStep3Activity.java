package com.dordavia.ui;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;

import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.AppUtils;
import com.dordavia.databinding.ActivityMfTradePasswdStep3Binding;
import com.dordavia.form.BankFormState;
import com.dordavia.rx.RxBus;
import com.dordavia.tradeverify.ChangeTradePasswordViewModel;

/**
 * Step three: the new password is entered again and sent. After a face check the face token
 * comes back through onNewIntent and the request is sent again.
 */
public class MfTradePasswdStep3Activity extends BaseActivity {

    ActivityMfTradePasswdStep3Binding binding;
    ChangeTradePasswordViewModel verifyModel;
    BankFormState progressViewModel;
    int from;
    String origin;
    Class<Activity> activityClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Falls back to 10001 (change), the same as step two.
        from = intent.getIntExtra("from", 10001);
        origin = intent.getStringExtra("origin");
        activityClass = (Class<Activity>) intent.getSerializableExtra("class");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mf_trade_passwd_step3);
        // All three steps are marked on this screen.
        progressViewModel = new BankFormState(true, true, true,
                from == 10001 ? "输入旧密码" : "验证身份", "   输入新密码   ", "确认密码");
        binding.setState(progressViewModel);
        // Either old password and the ID number may be null, depending on the flow that led here.
        verifyModel = new ChangeTradePasswordViewModel(intent.getStringExtra("six_old_passwd"),
                intent.getStringExtra("old_passwd"), from, intent.getStringExtra("idcard"));
        // Only a passed code replaces smsCode. Without the extra, the value the view model set
        // itself stays.
        if (intent.getStringExtra("code") != null) {
            verifyModel.smsCode = intent.getStringExtra("code");
        }
        binding.setViewModel(verifyModel);
        initTitleBar();
        setActivityTitle(MfTradePasswdStep2Activity.titleOf(from));
        compositeSubscription.add(RxBus.getInstance()
                .toObservable(ChangeTradePasswordViewModel.ChangePasswordResultEvent.class)
                .subscribe(new TradePasswdStep3ResultAction(this), new TradePasswdStep3ErrorHandler(this)));
        // A mismatch with the earlier entry arrives as its own event, separate from the server's
        // result.
        compositeSubscription.add(RxBus.getInstance()
                .toObservable(ChangeTradePasswordViewModel.PasswordMismatchEvent.class)
                .subscribe(new TradePasswdStep3InputErrorAction(this), new TradePasswdStep3FailureHandler(this)));
        startDelayed();
    }

    /**
     * getIntent() still returns the first Intent, since setIntent is not called here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An Intent without the token changes nothing and sends nothing. With the token, the same
        // request is sent again, this time carrying it.
        String token = intent.getStringExtra("face_verify_token");
        if (token != null) {
            verifyModel.faceVerifyToken = token;
            verifyModel.submit();
        }
    }

    void startDelayed() {
        // The input is cleared 500 ms after creation.
        new Handler().postDelayed(new TradePasswdStep3ClearInputRunnable(this), 500);
    }

    /**
     * The main screen opens, and this step closes behind it.
     */
    void goToMain() {
        AppUtils.startMainActivity(this);
        finish();
    }
}
