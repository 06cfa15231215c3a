/*
 * Second step of resetting a password. It shows the userName extra, binds a RegisterModel for the
 * new password and an SmsCodeViewModel for the SMS code, and listens on RxBus for the register
 * result and navigation events. Tapping phone_modify goes back to step one with catagory modify,
 * and that screen's onNewIntent then clears its fields.
 */
package com.dordavia.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.databinding.ForgetPasswdStep2Binding;
import com.dordavia.form.BankFormState;
import com.dordavia.cardverify.SmsCodeViewModel;
import com.dordavia.form.account.RegisterModel;
import com.dordavia.rx.RxBus;

import rx.android.schedulers.AndroidSchedulers;

public class ForgetPasswdStep2Activity extends BaseActivity implements View.OnClickListener {

  public RegisterModel userViewModel;
  public ForgetPasswdStep2Binding binding;
  public SmsCodeViewModel verifyCodeViewModel;
  public String userName;
  public String from;

  BankFormState titleViewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    userName = intent.getStringExtra("userName");
    from = intent.getStringExtra("from");
    binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_passwd_step2);
    // The step indicator marks the first two of its three labels as active.
    titleViewModel = new BankFormState(true, true, false, "输入手机号", "   重置密码   ", "修改成功");
    binding.setProgressViewModel(titleViewModel);
    userViewModel = new RegisterModel(userName);
    binding.setStep2Model(userViewModel);
    // The two numbers are passed to SmsCodeViewModel as they stand, along with the user name the
    // code is sent for.
    verifyCodeViewModel = new SmsCodeViewModel(this, userName, 100003, 4);
    binding.setStep2State(verifyCodeViewModel);
    binding.userNameText.setText(userName);
    binding.phoneModifyText.setOnClickListener(this);
    initTitleBar();
    setActivityTitle("忘记密码");
    subscribeEvents();
  }

  private void subscribeEvents() {
    // Result events are handled on the emitting thread; only the navigation events below are moved
    // to the main thread.
    this.compositeSubscription.add(RxBus.getInstance()
        .toObservable(RegisterModel.RegisterResult.class)
        .subscribe(new ForgetPasswdStep2ResponseCallback(this),
            new ForgetPasswdStep2ErrorCallback(this)));
    this.compositeSubscription.add(RxBus.getInstance()
        .toObservable(RegisterModel.RegisterNav.class)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ForgetPasswdStep2SuccessCallback(this)));
  }

  /**
   * Posts ForgetPasswdStep2ScrollRunnable after 300 ms on a Handler bound to the calling thread's
   * looper, so call this from the main thread.
   */
  public void scheduleFinish() {
    Handler handler = new Handler();
    handler.postDelayed(new ForgetPasswdStep2ScrollRunnable(this), 300);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.phone_modify:
        Intent intent = new Intent(this, ForgetPasswdStep1Activity.class);
        // This extra is the value that step one's onNewIntent checks before resetting its form.
        intent.putExtra("catagory", "modify");
        startActivity(intent);
        break;
      default:
        break;
    }
  }
}
