package com.dordavia;

import android.content.Intent;

/**
 * Opens the debug (server settings) screen after the ten quick taps.
 */
class DebugLaunchTask implements Runnable {
    final AboutActivity activity;

    DebugLaunchTask(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Both tap counters are cleared first, so reopening the debug screen needs a fresh run of
        // taps.
        activity.clickCount = 0;
        activity.lastClickTime = 0;
        activity.startActivity(new Intent(activity, ConfigTestActivity.class));
    }
}
