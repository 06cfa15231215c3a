package com.dordavia.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.cardverify.SmsCodeViewModel;
import com.dordavia.databinding.ActivityLoginSecureBinding;
import com.dordavia.login.VerifyCodeViewModel;
import com.dordavia.rx.RxBus;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Log-in on a new device: the SMS code sent to the user's phone, with the verify code the server
 * gave back to the password log-in. Extras "name", "from", "origin" and "verify_code" come from
 * LoginActivity.
 */
public class LoginSecureActivity extends BaseActivity {

  ActivityLoginSecureBinding binding;
  VerifyCodeViewModel viewModel;
  SmsCodeViewModel smsViewModel;
  int from;
  String origin;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    String name = intent.getStringExtra("name");
    // from falls back to 0 when LoginActivity passed no "from" extra.
    from = intent.getIntExtra("from", 0);
    origin = intent.getStringExtra("origin");
    binding = DataBindingUtil.setContentView(this, R.layout.activity_login_secure);
    viewModel = new VerifyCodeViewModel(this, intent.getStringExtra("verify_code"), name);
    binding.setPresenter(viewModel);
    smsViewModel = new SmsCodeViewModel(this, name, SmsCodeViewModel.TYPE_LOGIN, 5);
    binding.setViewModel(smsViewModel);
    binding.backButton.setOnClickListener(new LoginSecureCloseListener(this));
    // The verify result arrives on the bus, and observeOn runs both callbacks on the main thread.
    // The subscription is kept in BaseActivity's compositeSubscription.
    this.compositeSubscription.add(RxBus.getInstance()
        .toObservable(VerifyCodeViewModel.VerifyResultEvent.class)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new LoginSecureResultCallback(this), new LoginSecureErrorCallback(this)));
  }

  @Override
  protected void onDestroy() {
    // The SMS countdown is stopped before the base class tears down, so it does not keep running
    // after this screen has gone.
    smsViewModel.stopCountdown();
    super.onDestroy();
  }
}
