package com.dordavia;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Once the tabs are laid out, makes the indicator as wide as a tab; runs once.
 */
class TabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ZRBRecordActivity activity;

    TabLayoutListener(ZRBRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Removed on the first call so later layouts never resize the indicator; widths are only
        // known once layout has run.
        activity.allLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        ViewGroup.LayoutParams params = activity.indicator.getLayoutParams();
        params.width = activity.allTab.getWidth();
        activity.indicator.setLayoutParams(params);
    }
}
