package com.dordavia.ui.webview;

/**
 * H5 shareImage(): hands the bridge text to onShareImage on the UI thread.
 */
class ShareImageTask implements Runnable {
    final BaseWebViewActivity.AndroidBridge bridge;
    final String text;

    ShareImageTask(BaseWebViewActivity.AndroidBridge bridge, String text) {
        this.bridge = bridge;
        this.text = text;
    }

    /**
     * WebView runs JavaScript bridge methods off the UI thread; this task carries the text across
     * to it.
     */
    public void run() {
        bridge.activity.onShareImage(text);
    }
}
