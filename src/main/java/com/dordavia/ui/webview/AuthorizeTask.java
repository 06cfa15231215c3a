/*
 * Runnable that calls onAuthorize on the bridge's activity with the captured text, so the call
 * runs wherever the task is posted.
 */
package com.dordavia.ui.webview;

class AuthorizeTask implements Runnable {
    final BaseWebViewActivity.AndroidBridge bridge;
    final String text;

    AuthorizeTask(BaseWebViewActivity.AndroidBridge bridge, String text) {
        this.bridge = bridge;
        this.text = text;
    }

    public void run() {
        bridge.activity.onAuthorize(text);
    }
}
