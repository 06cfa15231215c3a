package com.dordavia.ui.webview;

class ShowShareIconTask implements Runnable {
    final BaseWebViewActivity.AndroidBridge bridge;
    final String text;

    ShowShareIconTask(BaseWebViewActivity.AndroidBridge bridge, String text) {
        this.bridge = bridge;
        this.text = text;
    }

    /**
     * Passes the raw bridge text to onShowShareIcon unchanged; no check is done here.
     */
    public void run() {
        bridge.activity.onShowShareIcon(text);
    }
}
