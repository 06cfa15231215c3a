/*
 * Pager adapter for the gesture screen. It shows two pages (draw and confirm) while no gesture is
 * saved, and one page once a gesture exists. Pages and their PageIndicator objects are built on
 * first request and cached in the activity's pages and indicators lists, and
 * GesturePasswordListener indexes those lists by pageIndex.
 */
package com.dordavia;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dordavia.custom.PageIndicator;

class GesturePagerAdapter extends android.support.v4.view.PagerAdapter {
  final GesturePasswordActivity activity;

  GesturePagerAdapter(GesturePasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public int getCount() {
    return TextUtils.isEmpty(activity.savedGesture) ? 2 : 1;
  }

  @Override
  public boolean isViewFromObject(View arg0, Object arg1) {
    return arg0 == arg1;
  }

  @Override
  public Object instantiateItem(ViewGroup container, final int position) {
    // A page is built only the first time its position is requested. For example, with one cached
    // page, position 1 builds a new view while position 0 returns the cached one.
    if (activity.pages.size() < position + 1) {
      View view = LayoutInflater.from(activity).inflate(R.layout.page_gesture_password, null);
      FrameLayout layout = (FrameLayout) view.findViewById(R.id.body_layout);
      PageIndicator indicator = new PageIndicator(activity, activity.gestureListener);
      indicator.setParentView(layout);
      // Indicators are appended in build order, so indicator i belongs to page i only if pages are
      // first requested in order.
      activity.indicators.add(indicator);
      container.addView(view);
      activity.pages.add(position, view);

      if (position == 0) {
        activity.bindPageClickTracking(view);
      } else if (position == 1) {
        activity.hintView = (TextView) view.findViewById(R.id.tipView);
        view.findViewById(R.id.forgetButton).setVisibility(View.GONE);
      }
    }
    return activity.pages.get(position);
  }
}
