package com.dordavia;

/**
 * First load of the notice list, once the pull-to-refresh layout is ready.
 */
class InitialLoadRunnable implements Runnable {
    final ZRBNewNoticeActivity activity;

    InitialLoadRunnable(ZRBNewNoticeActivity activity) {
        this.activity = activity;
    }

    /**
     * Posted, so the first refresh runs once the layout is ready.
     */
    @Override
    public void run() {
        activity.refreshNotices();
    }
}
