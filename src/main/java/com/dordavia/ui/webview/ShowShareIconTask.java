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
        bridge.outer.onShowShareIcon(data);
    }
}
