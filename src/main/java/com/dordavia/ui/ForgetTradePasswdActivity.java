/*
 * Sets, resets or recovers the trade password. The title is chosen from the from and origin
 * extras, and view models for code input and real-name checking are bound to the layout. The
 * screen subscribes on RxBus to the real-name result and to the duplicate ID card event, then
 * starts the duplicate check at once. A later intent from the face step can dismiss a stored
 * loading dialog.
 */
package com.dordavia.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.databinding.ActivityForgetTradePasswdBinding;
import com.dordavia.form.BankFormState;
import com.dordavia.cardverify.VoiceCodeViewModel;
import com.dordavia.tradeverify.RealNameViewModel;
import com.dordavia.rx.RxBus;

public class ForgetTradePasswdActivity extends BaseActivity {

  ActivityForgetTradePasswdBinding binding;
  String from;
  BankFormState titleViewModel;
  VoiceCodeViewModel inputViewModel;
  RealNameViewModel confirmViewModel;
  String origin;
  Class<Activity> targetClass;
  DialogInterface loadingDialog2;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_forget_trade_passwd);
    Intent intent = getIntent();
    from = intent.getStringExtra("from");
    origin = intent.getStringExtra("origin");
    // Unchecked cast of the class extra; targetClass is null when the extra is absent.
    targetClass = (Class<Activity>) getIntent().getSerializableExtra("class");
    binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_trade_passwd);
    titleViewModel = new BankFormState(true, false, false, "验证身份", "   输入新密码   ", "确认密码");
    binding.setProgressViewModel(titleViewModel);
    inputViewModel = new VoiceCodeViewModel();
    binding.setForgetViewModel(inputViewModel);
    confirmViewModel = new RealNameViewModel();
    binding.setAuthCodeViewModel(confirmViewModel);
    initTitleBar();
    // from equal to setting, or origin withdraw_one (as sent by WithdrawCheckCallback), gives the
    // set-password title. account_modify gives the reset title, and anything else, including
    // missing extras, gives the forgot-password title.
    if ((from != null && from.equals("setting")) ||
        (origin != null && origin.equals("withdraw_one"))) {
      setActivityTitle("设置交易密码");
    } else if (from != null && from.equals("account_modify")) {
      setActivityTitle("重置交易密码");
    } else {
      setActivityTitle("忘记交易密码");
    }
    // The subscriptions are made before startConfirm, so events from the duplicate check find
    // their callbacks in place.
    subscribeEvents();
    startConfirm();
  }

  public void subscribeEvents() {
    this.compositeSubscription.add(RxBus.getInstance()
        .toObservable(RealNameViewModel.RealNameResultEvent.class)
        .subscribe(new ForgetTradePasswdResponseCallback(this),
            new ForgetTradePasswdErrorCallback(this)));
    this.compositeSubscription.add(RxBus.getInstance()
        .toObservable(RealNameViewModel.RealNameDuplicateEvent.class)
        .subscribe(new ForgetTradePasswdFaceDialogCallback(this),
                new ForgetTradePasswdFailureCallback(this)));
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    String action = intent.getStringExtra("from");
    // A new intent with from faceTime dismisses loadingDialog2 if one is stored; any exception
    // from dismiss is swallowed.
    if ("faceTime".equals(action)) {
      try {
        if (null != loadingDialog2) {
          loadingDialog2.dismiss();
        }
      } catch (Exception e) {
      }
    }
  }

  private void startConfirm() {
    confirmViewModel.checkDuplicateIdCard();
  }
}
