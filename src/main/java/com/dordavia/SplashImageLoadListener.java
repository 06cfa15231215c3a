package com.dordavia;

import android.graphics.Bitmap;
import android.view.View;

class SplashImageLoadListener implements com.h.a.b.f.a_2 {
  final ZRBV5SplashActivity activity;

  SplashImageLoadListener(ZRBV5SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(String s, View view) {
  }

  @Override
  public void a(String imageUri, View view, com.h.a.b.a.b_2 failReason) {
  }

  @Override
  public void a(String imageUri, View view, Bitmap loadedImage) {
    activity.splashImage.setVisibility(View.VISIBLE);
    activity.splashImage.startAnimation(activity.splashAnimation);
    activity.handler.postDelayed(activity.jumpTask, 1500L);
  }

  @Override
  public void b(String s, View view) {
  }
}
