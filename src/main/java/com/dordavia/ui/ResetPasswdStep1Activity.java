/*
 * First screen for changing the login password. It binds a BankFormState as the status model and a
 * PasswordInputModel as the view model, sets up the title bar, subscribes to PasswordResult events
 * and adds click tracking to the password field.
 */
package com.dordavia.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.rx.RxBus;

public class ResetPasswdStep1Activity extends BaseActivity {

    com.dordavia.databinding.ResetPasswdStep1Binding binding;
    com.dordavia.form.BankFormState passwdViewModel;
    com.dordavia.form.account.PasswordInputModel resetViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_passwd_step1);
        // Created with three boolean flags and three label strings, then bound to the layout as
        // its status model.
        passwdViewModel = new com.dordavia.form.BankFormState(true, false, false,
                "输入旧密码",
                "   重置密码   ",
                "修改成功");
        binding.setStatusModel(passwdViewModel);
        resetViewModel = new com.dordavia.form.account.PasswordInputModel();
        binding.setViewModel(resetViewModel);
        initTitleBar();
        setActivityTitle("修改登录密码");
        subscribeEvents();
        // Click tracking is bound to passwordEdit after the binding and view models are set up.
        bindClickTracking(binding.passwordEdit);
    }

    private void subscribeEvents() {
        // Results go to ResetPasswdStep1Action and errors to ResetPasswdStep1ErrorAction. The
        // subscription is held in compositeSubscription with the activity's other subscriptions.
        compositeSubscription.add(RxBus.getInstance().toObservable(com.dordavia.form.account.PasswordInputModel.PasswordResult.class)
                .subscribe(new ResetPasswdStep1Action(this), new ResetPasswdStep1ErrorAction(this))
        );
    }

}
