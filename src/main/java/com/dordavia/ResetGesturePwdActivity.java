/*
 * Shows the gesture pattern screen that checks the user's current gesture password before a reset.
 * onCreate reads the stored password keyed by the user sequence id, or else the general
 * gesture-password preference. It then builds a pattern view inside the body layout, whose input
 * goes to a listener holding this activity, and prepares a shake animation.
 */
package com.dordavia;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dordavia.anim.AnimationBuilder;
import com.dordavia.anim.AnimationType;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.PageIndicator;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.CommonUtils;

public class ResetGesturePwdActivity extends BaseActivity {
  private String gesturePassword;
  private View forgetButton;
  AnimationBuilder.AnimationConfig shakeAnimator;
  private FrameLayout bodyLayout;
  /**
   * This field, savedPassword and tipView are package-private, so the listener class in this
   * package can reach them.
   */
  PageIndicator gestureLockView;
  String savedPassword;
  TextView tipView;
  private AnimationType animationType;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gesture_password);

    initTitleBar();
    setActivityTitle("验证手势密码");
    AppPreferences prefer = AppPreferences.getInstance();
    String userSequenceId = prefer.getUserSequenceId();
    savedPassword = prefer.getValueOrEmpty(userSequenceId);
    if (TextUtils.isEmpty(savedPassword)) {
      savedPassword = AppPreferences.getInstance().getGesturePassword();
      // A value that is not 32 characters long is hashed with md5, and a 32-character value is
      // taken as already hashed.
      if (!TextUtils.isEmpty(savedPassword) && savedPassword.length() != 32) savedPassword = CommonUtils.md5(savedPassword);
      if (!TextUtils.isEmpty(savedPassword) && !TextUtils.isEmpty(userSequenceId)) {
        String md5Password = (savedPassword.length() != 32) ? CommonUtils.md5(savedPassword) : savedPassword;
        prefer.setUserSequenceId(md5Password);
        prefer.clearGesturePassword();
      }
    }

    forgetButton = findViewById(R.id.forgetButton);
    // The forget option is hidden on this verification screen.
    forgetButton.setVisibility(View.GONE);

    bodyLayout = (FrameLayout) findViewById(R.id.body_layout);
    tipView = (TextView) findViewById(R.id.tipView);
    tipView.setText("请输入原手势密码");
    gestureLockView = new PageIndicator(this, new ResetGesturePasswordListener(this));
    gestureLockView.setParentView(bodyLayout);

    animationType = AnimationType.Shake;
    // The shake lasts 1200 ms and speeds up and then slows down.
    shakeAnimator = AnimationBuilder.create(animationType).setDuration(1200L).setInterpolator(new AccelerateDecelerateInterpolator());
  }
}
