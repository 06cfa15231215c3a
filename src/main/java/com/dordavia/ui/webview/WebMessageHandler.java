/*
 * Handler bound to the thread whose looper it is created on. It turns one message code into a
 * loadUrl call on the activity.
 */
package com.dordavia.ui.webview;

import android.os.Handler;
import android.os.Message;

/**
 * Loads the URL carried by a message
 */
class WebMessageHandler extends Handler {
    final CommonWebViewActivity activity;

    WebMessageHandler(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Only this code is handled, and any other what value is ignored. obj must be a
            // String, or the cast throws ClassCastException.
            case 100222:
                activity.loadUrl((String) msg.obj);
                break;
        }
    }
}
