/*
 * Carries the page's showShareIcon payload from the bridge thread to the UI thread, then calls the
 * activity's onShowShareIcon hook with the raw string.
 */
package com.dordavia.ui.webview;

class ShowShareIconTask implements Runnable {
    final BaseWebViewActivity.AndroidBridge bridge;
    final String data;

    ShowShareIconTask(BaseWebViewActivity.AndroidBridge outer, String data) {
        bridge = outer;
        this.data = data;
    }

    @Override
    public void run() {
        bridge.activity.onShowShareIcon(data);
    }
}
