/*
 * Runnable that chooses the title bar's right-hand button from the activity's pageType and
 * shareTitle. It shows a calculator icon, a share icon, or hides the button.
 */
package com.dordavia.ui.webview;

import android.view.View;

import com.dordavia.R;
import com.dordavia.prefs.StringUtils;

/**
 * Updates the visibility of the title share button
 */
class ShareButtonUpdater implements Runnable {
    final CommonWebViewActivity activity;

    ShareButtonUpdater(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // The "kuaitou" check comes first, so that page shows the calculator icon even when a
        // share title is also set.
        if ("kuaitou".equals(activity.pageType)) {
            activity.titleRightLayout.setVisibility(View.VISIBLE);
            activity.setTitleRightImage(R.drawable.zrb_calculate);
        } else if (activity.shareTitle != null && !StringUtils.isEmpty(activity.shareTitle)) {
            activity.titleRightLayout.setVisibility(View.VISIBLE);
            activity.setTitleRightImage(R.drawable.zrb_share_right);
        } else {
            activity.setTitleRightVisible(false);
        }
    }
}
