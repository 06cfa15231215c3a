package com.dordavia;

class GestureAnimatorListener implements com.g.a.a_2.a_3 {
  final GesturePasswordActivity activity;

  GestureAnimatorListener(GesturePasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(com.g.a.a_2 animation) {
  }

  @Override
  public void b(com.g.a.a_2 animation) {
    activity.verified = false;
    if(activity.pageIndex >= 1) {
      activity.pageIndex = 0;
      activity.viewPager.setScanScroll(true);
      activity.viewPager.a(activity.pageIndex, true);
    }
  }

  @Override
  public void c(com.g.a.a_2 animation) {
    activity.verified = false;
  }

  @Override
  public void d(com.g.a.a_2 animation) {
  }
}
