/*
 * Second screen for changing the login password. It takes the old password from the launching
 * intent and binds a BankFormState and an AccountRegisterModel built from that password. It
 * subscribes to the model's result and navigation events, and 800 ms after creation it posts a
 * ResetPasswdStep2ScrollRunnable.
 */
package com.dordavia.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;

import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.rx.RxBus;

import rx.android.schedulers.AndroidSchedulers;

public class ResetPasswdStep2Activity extends BaseActivity {

    String oldPasswd;
    com.dordavia.form.BankFormState passwdViewModel;
    com.dordavia.form.account.AccountRegisterModel resetViewModel;
    com.dordavia.databinding.ResetPasswdStep2Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing "old_passwd" extra yields null, which is passed to AccountRegisterModel as it
        // is.
        oldPasswd = getIntent().getStringExtra("old_passwd");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_passwd_step2);

        // Same label set as step 1, but the second flag is true here.
        passwdViewModel = new com.dordavia.form.BankFormState(true, true, false,
                "输入旧密码",
                "  重置密码   ",
                "修改成功");
        binding.setPresenter(passwdViewModel);
        resetViewModel = new com.dordavia.form.account.AccountRegisterModel(oldPasswd);
        binding.setViewModel(resetViewModel);
        initTitleBar();
        setActivityTitle("修改登录密码");
        subscribeEvents();
        bindClickTracking(binding.newPasswordInput);
        // Schedules the delayed runnable 800 ms after creation, once the layout, view models and
        // subscriptions are in place.
        delayedFinish(800);
    }

    private void subscribeEvents() {
        compositeSubscription.add(RxBus.getInstance().toObservable(com.dordavia.form.account.AccountRegisterModel.AccountRegisterResult.class)
                .subscribe(new ResetPasswdStep2Action(this), new ResetPasswdStep2ErrorAction(this))
        );
        // Navigation events are moved to the Android main thread before
        // ResetPasswdStep2CountdownAction handles them.
        compositeSubscription.add(RxBus.getInstance().toObservable(com.dordavia.form.account.AccountRegisterModel.AccountRegisterNav.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResetPasswdStep2CountdownAction(this))
        );
    }

    public void delayedFinish(int millis) {
        // A Handler made with no arguments binds to the calling thread's looper, here the main
        // thread from onCreate, so the runnable runs there after millis ms.
        new Handler().postDelayed(new ResetPasswdStep2ScrollRunnable(this), millis);
    }

}
