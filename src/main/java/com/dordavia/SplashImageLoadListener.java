/*
 * Image loading listener for the splash picture. Only a completed load reveals the image, starts
 * its animation and schedules jumpTask 1500 ms later. Start, failure and cancel do nothing here,
 * so a failed load never schedules jumpTask.
 */
package com.dordavia;

import android.graphics.Bitmap;
import android.view.View;

class SplashImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
  final ZRBV5SplashActivity activity;

  SplashImageLoadListener(ZRBV5SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadingStarted(String s, View view) {
  }

  @Override
  public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
  }

  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    activity.splashImage.setVisibility(View.VISIBLE);
    activity.splashImage.startAnimation(activity.splashAnimation);
    activity.handler.postDelayed(activity.jumpTask, 1500L);
  }

  @Override
  public void onLoadingCancelled(String s, View view) {
  }
}
