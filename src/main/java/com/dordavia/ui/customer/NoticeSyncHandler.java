package com.dordavia.ui.customer;

import com.dordavia.service.NoticeChecker;
import com.dordavia.support.NoticeCenterViewModel;

/**
 * After notices are marked read, fetches notices again through NoticeChecker.
 */
class NoticeSyncHandler implements rx.functions.Action1 {

    final NoticeActivity activity;

    NoticeSyncHandler(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object event) {
        // This is a raw Action1. An event of another type fails this cast.
        startSync((NoticeCenterViewModel.NoticeCenterReadEvent) event);
    }

    public void startSync(NoticeCenterViewModel.NoticeCenterReadEvent event) {
        // The event's content is not read. A new NoticeChecker is created for every read event.
        new NoticeChecker(activity).fetchNotices();
    }
}
