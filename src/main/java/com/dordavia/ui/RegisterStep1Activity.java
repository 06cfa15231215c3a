package com.dordavia.ui;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;

import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.databinding.ActivityRegisterStep1Binding;
import com.dordavia.prefs.DeviceInfo;
import com.dordavia.register.RegisterPhoneViewModel;
import com.dordavia.rx.RxBus;

import rx.android.schedulers.AndroidSchedulers;

/**
 * First registration step: the phone number (and the image code when the server asks for it),
 * then the server sends the SMS code and step two opens.
 */
public class RegisterStep1Activity extends BaseActivity {

  ActivityRegisterStep1Binding binding;
  RegisterPhoneViewModel viewModel;
  String phoneNum;
  String mobclick;
  int source;
  String deviceId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    mobclick = intent.getStringExtra("mobclick");
    // Same fallback as step two when no "source" extra was passed.
    source = intent.getIntExtra("source", 910921);
    phoneNum = intent.getStringExtra("RegisterStep1Activity.EXTRA_KEY_PHONE_NUM");
    // The device id is read once, at creation.
    deviceId = DeviceInfo.getDeviceId();
    binding = DataBindingUtil.setContentView(this, R.layout.activity_register_step1);
    // Status 1: the server is asked whether the image code is needed.
    viewModel = new RegisterPhoneViewModel(this, mobclick, 1);
    binding.setViewModel(viewModel);
    // This applies the bindings now, so the views hold the view model's values before the
    // listeners are set and the fill runnable runs.
    binding.executePendingBindings();
    binding.btnBack.setOnClickListener(new RegisterStep1BackClickListener(this));
    binding.etPhone.setOnFocusChangeListener(new RegisterStep1PhoneFocusListener(this));
    binding.etCode.setOnFocusChangeListener(new RegisterStep1ImageCodeFocusListener(this));
    // Posted so that it runs after onCreate returns, not during it.
    new Handler().post(new RegisterStep1PhoneFillRunnable(this));
    // Register results arrive on the bus, and the callbacks run on the main thread.
    this.compositeSubscription.add(RxBus.getInstance()
        .toObservable(RegisterPhoneViewModel.RegisterErrorEvent.class)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RegisterStep1CheckAction(this), new RegisterStep1ErrorAction(this)));
  }

  /**
   * The image code screen (request 101) passed: the SMS code is asked for again.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any other request code, or a cancelled image code screen, does nothing.
    if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
      viewModel.register();
    }
  }

  // Overridden so the back listener of this package can call it.
  @Override
  protected void close() {
    super.close();
  }
}
