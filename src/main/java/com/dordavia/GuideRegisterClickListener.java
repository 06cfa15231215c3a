/*
 * Click handler for the guide screen's register button. It starts the main activity routed toward
 * the first registration step, logs a Guide_register event with the current guide page, and then
 * finishes the guide activity.
 */
package com.dordavia;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.dordavia.custom.AppUtils;
import com.dordavia.ui.RegisterStep1Activity;

import java.util.HashMap;

/**
 * 立即注册
 *
 */
class GuideRegisterClickListener implements View.OnClickListener {
  final ZRBV5GuideNewActivity activity;

  GuideRegisterClickListener(ZRBV5GuideNewActivity activity) {
    this.activity = activity;
  }

  @Instrumented
  @Override
  public void onClick(View v) {
    VdsAgent.onClick(this, v);

    AppUtils.startMainActivityTo(activity, RegisterStep1Activity.class);
    HashMap<String, String> map = new HashMap<String, String>();
    // The page number is converted to a string because the event map holds only string values.
    map.put("KEY_GUIDE_PAGE_NO", String.valueOf(activity.currentPage));
    MobclickAgent.onEvent(activity, "Guide_register", map);
    // Finishing removes the guide screen from the back stack.
    activity.finish();
  }
}
