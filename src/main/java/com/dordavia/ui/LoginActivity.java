package com.dordavia.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.AppUtils;
import com.dordavia.databinding.LoginBinding;
import com.dordavia.login.LoginViewModel;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.StringUtils;
import com.dordavia.rx.RxBus;

import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Password login, with the image code when the server asks for it. The extras "from" (int) and
 * "origin" tell where the user goes after logging in and where back leads.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

  LoginBinding binding;
  LoginViewModel presenter;
  int from;
  String origin;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    // from defaults to 0, which close() treats as an ordinary back.
    from = intent.getIntExtra("from", 0);
    origin = intent.getStringExtra("origin");
    binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
    presenter = new LoginViewModel(this);
    binding.setViewModel(presenter);
    binding.executePendingBindings();
    binding.registerButton.setOnClickListener(this);
    binding.forgetPasswordButton.setOnClickListener(this);
    binding.closeButton.setOnClickListener(this);

    String userName = intent.getStringExtra("userName");
    // An empty extra falls back to the last used name.
    if (StringUtils.isEmpty(userName)) {
      userName = AppPreferences.getInstance().getLastNameNonNull();
    }
    if (!StringUtils.isEmpty(userName)) {
      binding.phoneInput.setText(userName);
      // Puts the cursor at the end of the filled name.
      binding.phoneInput.setSelection(userName.length());
    }
    // The Handler is created on the main thread here, so the runnable runs there after 800 ms.
    new Handler().postDelayed(new LoginScrollRunnableAlt(this), 800);
    subscribeEvents();
  }

  private void subscribeEvents() {
    // observeOn(mainThread) lets the callbacks touch views whatever thread posted.
    // LoginErrorCallback receives errors of the result stream.
    this.compositeSubscription.add(RxBus.getInstance()
        .toObservable(LoginViewModel.LoginResultEvent.class)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new LoginResultCallback(this), new LoginErrorCallback(this)));
    this.compositeSubscription.add(RxBus.getInstance()
        .toObservable(LoginViewModel.NavigateEvent.class)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new LoginSuccessCallback(this)));
    this.compositeSubscription.add(RxBus.getInstance()
        .toObservable(LoginViewModel.PasswordToggleEvent.class)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new LoginPasswordToggleCallback(this)));
  }

  public void showInputDelayed() {
    new Handler().postDelayed(new LoginScrollRunnable(this), 300);
  }

  /**
   * After a login with no gesture set for the user: the gesture set-up, told where the user came
   * from.
   */
  public void routeByOrigin() {
    // Only "guide" and "register1" are passed on; any other origin, null included, becomes
    // "login".
    if (origin != null && origin.equals("guide")) {
      AppUtils.startGesturePasswordFrom(this, "guide");
    } else if ("register1".equals(origin)) {
      AppUtils.startGesturePasswordFrom(this, origin);
    } else {
      AppUtils.startGesturePasswordFrom(this, "login");
    }
  }

  public void openForgetPassword() {
    Intent intent = new Intent();
    intent.setClass(this, ForgetPasswdStep1Activity.class);
    // Only a well-formed number fills the reset screen.
    String phone = presenter.phone == null ? "" : presenter.phone.trim();
    // Pattern.matches needs the whole trimmed string to be 11 digits starting with 1; otherwise an
    // empty name is passed.
    intent.putExtra("username", Pattern.matches("1[0-9]{10}", phone) ? phone : "");
    startActivity(intent);
  }

  @Override
  public void onClick(View v) {
    if (v == binding.registerButton) {
      // mobclick and source are passed through; source defaults to 0.
      AppUtils.startRegisterWithSource(this, getIntent().getStringExtra("mobclick"),
          getIntent().getIntExtra("source", 0));
    } else if (v == binding.forgetPasswordButton) {
      openForgetPassword();
    } else if (v == binding.closeButton) {
      close();
    }
  }

  /**
   * Screens that finished themselves before opening this one (gesture forgotten 103, password
   * changed 105, buy reminder 1111100, guide) leave nothing to return to: back goes home.
   */
  @Override
  protected void close() {
    if (from == 103 || from == 105 || from == 1111100 || (origin != null && origin.equals("guide"))) {
      AppUtils.startMainActivity(this);
      // seeHome is broadcast only on this path, never on an ordinary back.
      AppUtils.sendLocalBroadcast("com.zhenrongbao.seeHome");
    } else {
      super.close();
    }
  }
}
