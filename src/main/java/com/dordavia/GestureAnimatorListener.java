/*
 * Listener for the error animation on the gesture screen. When the animation ends or is cancelled,
 * it resets the activity's verified flag, which lets GesturePasswordListener accept patterns
 * again.
 */
package com.dordavia;

class GestureAnimatorListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
  final GesturePasswordActivity activity;

  GestureAnimatorListener(GesturePasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
  }

  @Override
  public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
    activity.verified = false;
    // After the animation ends on the confirm page (index 1 or more), this returns to page 0, so
    // the gesture is drawn again from the start.
    if(activity.pageIndex >= 1) {
      activity.pageIndex = 0;
      activity.viewPager.setScrollable(true);
      activity.viewPager.setCurrentItem(activity.pageIndex, true);
    }
  }

  @Override
  public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
    activity.verified = false;
  }

  @Override
  public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {
  }
}
