package com.dordavia;

import android.os.Handler;
import android.os.Message;

import com.dordavia.net.ApiClient;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Loads a new image code into the code image.
 */
class RefreshHandler extends Handler {
    final PreResetpassNewActivity activity;

    RefreshHandler(PreResetpassNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only message 10001 reloads the code image; other messages are ignored.
        if (msg.what == 10001) {
            // The URL is asked of the client on each reload.
            ImageLoader.getInstance().displayImage(ApiClient.getInstance().getQrCodeUrl(), activity.codeImage);
        }
    }
}
