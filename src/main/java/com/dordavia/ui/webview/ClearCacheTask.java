package com.dordavia.ui.webview;

import com.dordavia.custom.AppUtils;

/**
 * H5 contact(): shows the customer-service phone dialog over the page that owns the bridge.
 */
class ClearCacheTask implements Runnable {
    final BaseWebViewActivity.AndroidBridge bridge;

    ClearCacheTask(BaseWebViewActivity.AndroidBridge bridge) {
        this.bridge = bridge;
    }

    /**
     * Posted to the UI thread, since it shows a dialog.
     */
    public void run() {
        AppUtils.showConsumeTime(bridge.activity);
    }
}
