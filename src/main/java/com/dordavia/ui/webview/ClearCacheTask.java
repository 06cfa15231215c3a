package com.dordavia.ui.webview;

import com.dordavia.custom.AppUtils;

/**
 * 为桥接所在的页面清除缓存
 */
class ClearCacheTask implements Runnable {
    final BaseWebViewActivity.AndroidBridge bridge;

    ClearCacheTask(BaseWebViewActivity.AndroidBridge bridge) {
        this.bridge = bridge;
    }

    /**
     * Runs on whatever thread posts it; it clears the cache of the activity that owns the bridge,
     * not of the WebView alone.
     */
    public void run() {
        AppUtils.clearCache(bridge.activity);
    }
}
