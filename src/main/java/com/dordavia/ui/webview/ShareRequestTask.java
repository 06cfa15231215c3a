/*
 * Runnable that passes the captured text to onShareRequest on the bridge's activity when it runs.
 */
package com.dordavia.ui.webview;

class ShareRequestTask implements Runnable {
    final BaseWebViewActivity.AndroidBridge bridge;
    final String text;

    ShareRequestTask(BaseWebViewActivity.AndroidBridge bridge, String text) {
        this.bridge = bridge;
        this.text = text;
    }

    public void run() {
        bridge.activity.onShareRequest(text);
    }
}
