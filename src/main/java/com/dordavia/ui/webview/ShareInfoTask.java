/*
 * Runnable that passes the captured text to onShareInfoSet on the bridge's activity when it runs.
 */
package com.dordavia.ui.webview;

class ShareInfoTask implements Runnable {
    final BaseWebViewActivity.AndroidBridge bridge;
    final String text;

    ShareInfoTask(BaseWebViewActivity.AndroidBridge bridge, String text) {
        this.bridge = bridge;
        this.text = text;
    }

    public void run() {
        bridge.activity.onShareInfoSet(text);
    }
}
