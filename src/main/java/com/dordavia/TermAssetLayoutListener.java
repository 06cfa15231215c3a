/*
 * Global layout listener that places the tab indicator under the selected tab once tab sizes are
 * known. It builds new bottom-aligned params from the selected tab's left edge and width, keeps
 * the indicator's height and its other margins, and then unregisters itself so it runs once.
 */
package com.dordavia;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * TabLayout初始化
 *
 */
class TermAssetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final ZRBTermAssetActivity activity;

  TermAssetLayoutListener(ZRBTermAssetActivity activity) {
    this.activity = activity;
  }

  @SuppressLint("NewApi")
  @Override
  public void onGlobalLayout() {
    RelativeLayout.LayoutParams layoutParams =
        (RelativeLayout.LayoutParams) activity.indicator.getLayoutParams();
    RelativeLayout.LayoutParams params =
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    // Only the left margin changes. For example, a selected tab at left 120 and 80 wide gives an
    // 80-wide indicator at left 120.
    params.setMargins(activity.selectedTab.getLeft(), layoutParams.topMargin, layoutParams.rightMargin,
        layoutParams.bottomMargin);
    params.width = activity.selectedTab.getWidth();
    params.height = activity.indicator.getHeight();

    activity.indicator.setLayoutParams(params);
    ViewTreeObserver obs = activity.tabLayout.getViewTreeObserver();
    // removeOnGlobalLayoutListener exists from API 16 (Jelly Bean), so older devices use the older
    // method name.
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
      obs.removeGlobalOnLayoutListener(this);
    } else {
      obs.removeOnGlobalLayoutListener(this);
    }
  }
}
