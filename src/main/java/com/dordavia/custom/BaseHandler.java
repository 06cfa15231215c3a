package com.dordavia.custom;

import android.content.Context;
import android.os.Handler;

/**
 * Handler on the main thread of the given context.
 */
public class BaseHandler extends Handler {

    public BaseHandler(Context context) {
        // Posted work always runs on the main thread, whatever thread builds the handler.
        super(context.getMainLooper());
    }
}
