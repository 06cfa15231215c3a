/*
 * First step of resetting a password: the user enters a phone number and a code through
 * PhoneLoginModel, and its result and navigation events arrive over RxBus. A username extra
 * prefills the phone field, and a from extra changes what close does. When step two reopens this
 * screen with catagory modify, both fields are cleared and the keyboard is shown again.
 */
package com.dordavia.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;

import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.AppUtils;
import com.dordavia.databinding.ForgetPasswdStep1Binding;
import com.dordavia.form.BankFormState;
import com.dordavia.form.account.PhoneLoginModel;
import com.dordavia.prefs.StringUtils;
import com.dordavia.rx.RxBus;

import rx.android.schedulers.AndroidSchedulers;

public class ForgetPasswdStep1Activity extends BaseActivity {

  ForgetPasswdStep1Binding binding;
  PhoneLoginModel stepViewModel;
  BankFormState titleViewModel;
  private String username;
  private String from;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    username = intent.getStringExtra("username");
    from = intent.getStringExtra("from");
    binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_passwd_step1);
    // The three flags mark which of the three step labels is active; here only the first is.
    titleViewModel = new BankFormState(true, false, false, "输入手机号", "   重置密码   ", "修改成功");
    binding.setProgressViewModel(titleViewModel);
    stepViewModel = new PhoneLoginModel();
    binding.setViewModel(stepViewModel);
    initTitleBar();
    setActivityTitle("忘记密码");
    subscribeEvents();
  }

  /**
   * The prefill lives here because onCreate calls initTitleBar only after stepViewModel and
   * binding exist; calling it earlier would hit null.
   */
  @Override
  protected void initTitleBar() {
    super.initTitleBar();
    if (!StringUtils.isEmpty(username)) {
      stepViewModel.phone = username;
      binding.phoneEdit.setText(username);
      // Puts the cursor after the prefilled number.
      binding.phoneEdit.setSelection(username.length());
    }
    // Posts ForgetPasswdStep1ScrollRunnable 800 ms later.
    runDelayed(800);
  }

  private void subscribeEvents() {
    // Result events are handled on the thread that emits them, while navigation events are moved
    // to the main thread.
    this.compositeSubscription.add(RxBus.getInstance()
        .toObservable(PhoneLoginModel.PhoneLoginResult.class)
        .subscribe(new ForgetPasswdStep1ResponseCallback(this),
            new ForgetPasswdStep1ErrorCallback(this)));
    this.compositeSubscription.add(RxBus.getInstance()
        .toObservable(PhoneLoginModel.PhoneLoginNav.class)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ForgetPasswdStep1TickCallback(this)));
  }

  public void runDelayed(int delay) {
    Handler handler = new Handler();
    handler.postDelayed(new ForgetPasswdStep1ScrollRunnable(this), delay);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    String catagory = intent.getStringExtra("catagory");
    // Only the modify category resets the form; any other new intent leaves it as it is.
    if (catagory != null && catagory.equals("modify")) {
      binding.phoneEdit.setText("");
      binding.codeEdit.setText("");
      showKeyboard(binding.phoneEdit);
      runDelayed(800);
    }
  }

  @Override
  public void onRestart() {
    super.onRestart();
    // Coming back to this screen clears the code field and lets the model reload its status.
    binding.codeEdit.setText("");
    stepViewModel.loadStatus();
  }

  @Override
  protected void close() {
    // For the one from value checked here, closing opens the main activity instead of the default
    // close.
    if (from != null && from.equals("getui")) {
      openGetuiPage();
    } else {
      super.close();
    }
  }

  public void openGetuiPage() {
    AppUtils.startMainActivity(this);
  }

}
