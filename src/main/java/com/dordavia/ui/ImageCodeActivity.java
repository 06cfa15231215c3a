/*
 * Shows an image verification code in a window 80% as wide as the display. VerifyCodeViewModel is
 * bound to the layout, and its login result event arrives over RxBus to the result and error
 * callbacks. from is kept for those callbacks, with DEFAULT_FROM standing in when the intent has
 * no from extra.
 */
package com.dordavia.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;

import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.databinding.ActivityImageCodeBinding;
import com.dordavia.form.login.VerifyCodeViewModel;
import com.dordavia.rx.RxBus;

public class ImageCodeActivity extends BaseActivity {

  public static final int DEFAULT_FROM = 10000001;
  public int from;
  ActivityImageCodeBinding binding;
  VerifyCodeViewModel imageCodeViewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_image_code);
    imageCodeViewModel = new VerifyCodeViewModel();
    binding.setImageCodeViewModel(imageCodeViewModel);
    // Falls back to DEFAULT_FROM when the extra is missing.
    from = getIntent().getIntExtra("from", DEFAULT_FROM);
    adjustWindowWidth();
    subscribeEvents();
  }

  public void subscribeEvents() {
    this.compositeSubscription.add(RxBus.getInstance()
        .toObservable(VerifyCodeViewModel.LoginResultEvent.class)
        .subscribe(new ImageCodeResultCallback(this),
            new ImageCodeErrorCallback(this)));
  }

  public void adjustWindowWidth() {
    Display display = getWindowManager().getDefaultDisplay();
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    // For example, a display 1080 px wide gives a window width of 864 px; the cast drops any
    // fraction.
    lp.width = (int) (display.getWidth() * 0.8);
    getWindow().setAttributes(lp);
  }

}
