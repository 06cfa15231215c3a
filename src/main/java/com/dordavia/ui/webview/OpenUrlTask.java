/*
 * Runnable that parses the captured string into a URI and passes it to a VIEW intent started from
 * the bridge's activity.
 */
package com.dordavia.ui.webview;

import android.content.Intent;
import android.net.Uri;

import com.dordavia.igexin.PushNotificationManager;

/**
 * Opens a URL with a VIEW intent when some app can handle it.
 */
class OpenUrlTask implements Runnable {
    final BaseWebViewActivity.AndroidBridge bridge;
    final String url;

    OpenUrlTask(BaseWebViewActivity.AndroidBridge bridge, String url) {
        this.bridge = bridge;
        this.url = url;
    }

    public void run() {
        Intent sendIntent = new Intent("android.intent.action.VIEW",
                                        Uri.parse(url));
        // Checking resolution first avoids the ActivityNotFoundException that startActivity throws
        // when no app matches. When nothing resolves, the task does nothing and shows no message.
        if (PushNotificationManager.canResolveIntent(sendIntent, bridge.activity.getApplicationContext())) {
            bridge.activity.startActivity(sendIntent);
        }
    }
}
