/*
 * Click handler for the guide screen's enter button. It opens the main activity and then records a
 * Guide_enter analytics event carrying the guide page the user was on.
 */
package com.dordavia;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.dordavia.custom.AppUtils;

import java.util.HashMap;

/**
 * 立即体验
 *
 */
class GuideEnterClickListener implements View.OnClickListener {
  final ZRBV5GuideNewActivity activity;

  GuideEnterClickListener(ZRBV5GuideNewActivity activity) {
    this.activity = activity;
  }

  @Instrumented
  @Override
  public void onClick(View v) {
    VdsAgent.onClick(this, v);

    // This handler does not finish the guide activity itself.
    AppUtils.startMainActivity(activity);

    HashMap<String, String> map = new HashMap<String, String>();
    map.put("KEY_GUIDE_PAGE_NO", String.valueOf(activity.currentPage));
    MobclickAgent.onEvent(activity, "Guide_enter", map);
  }
}
