/*
 * Runnable that sets the activity title from the captured text. Empty text skips the call, so the
 * current title stays instead of being blanked.
 */
package com.dordavia.ui.webview;

import com.dordavia.prefs.StringUtils;

class BridgeNonEmptyTask implements Runnable {
    final BaseWebViewActivity.AndroidBridge bridge;
    final String text;

    BridgeNonEmptyTask(BaseWebViewActivity.AndroidBridge bridge, String text) {
        this.bridge = bridge;
        this.text = text;
    }

    public void run() {
        if (!StringUtils.isEmpty(text)) {
            bridge.activity.setActivityTitle(text);
        }
    }
}
