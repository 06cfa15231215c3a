/*
 * Runnable that uses the bridge's activity both as the intent context and as the starter, so the
 * new screen opens in that activity's task.
 */
package com.dordavia.ui.webview;

import android.content.Intent;

import com.dordavia.ui.customer.LearnZrbActivity;

/**
 * Launches LearnZrbActivity
 */
class OpenLearnZrbTask implements Runnable {
    final BaseWebViewActivity.AndroidBridge bridge;

    OpenLearnZrbTask(BaseWebViewActivity.AndroidBridge bridge) {
        this.bridge = bridge;
    }

    public void run() {
        Intent intent = new Intent(bridge.activity, LearnZrbActivity.class);
        bridge.activity.startActivity(intent);
    }
}
