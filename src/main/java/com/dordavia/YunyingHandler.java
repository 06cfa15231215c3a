package com.dordavia;

import android.os.Handler;
import android.os.Message;

/**
 * Loads the url carried by a share result message (what REQUEST_CODE_SHARE).
 */
class YunyingHandler extends Handler {
    final ZRBYunyingActivity activity;

    YunyingHandler(ZRBYunyingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case ZRBYunyingActivity.REQUEST_CODE_SHARE:
                // obj must be the url String; other message codes are ignored.
                activity.url = (String) msg.obj;
                activity.loadUrl();
                break;
        }
    }
}
